/*
 * Starts and cancels message page requests; pages start at 1.
 */
package com.tj.app.activity.message.model;

public interface MessageRequest {
    void requestPage(int page);

    void cancelRequest();
}
