/*
 * Carries a reservation validation message from the interactor over the bus.
 */
package com.tj.app.activity.reserve.event;

public class ReserveErrorEvent {
    public String message;

    public ReserveErrorEvent(String message) {
        this.message = message;
    }
}
