/*
 * Posted on the bus when a page after the first fails to load; it carries no data.
 */
package com.tj.app.activity.shop.event;

public class ShopEmptyEvent {
    public ShopEmptyEvent() {
    }
}
