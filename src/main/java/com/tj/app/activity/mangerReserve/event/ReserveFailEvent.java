/*
 * Empty marker event on the bus for a failed reserve request; ReservePresenter answers it with the
 * reload footer.
 */
package com.tj.app.activity.mangerReserve.event;

public class ReserveFailEvent {

    public ReserveFailEvent() {
        super();
    }
}
