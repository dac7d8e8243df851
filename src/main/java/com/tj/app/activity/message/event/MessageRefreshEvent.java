/*
 * Bus event carrying no data, posted when a page after the first fails so the presenter can offer
 * reload in the footer.
 */
package com.tj.app.activity.message.event;

public class MessageRefreshEvent {
    public MessageRefreshEvent() {

    }
}
