/*
 * Model side of the reserve screen: starts a paged load for mid, or cancels the pending one.
 */
package com.tj.app.activity.mangerReserve.model;

public interface ReserveModel {

    void cancel();

    void loadReserves(String mid, int page);
}
