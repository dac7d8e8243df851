/*
 * Carries a text message for the screen, such as the prompt for an empty order.
 */
package com.tj.app.activity.shop.event;

public class ShopMessageEvent {
    public String message;

    public ShopMessageEvent(String msg) {
        this.message = msg;
    }
}
