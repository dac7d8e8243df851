/*
 * Callbacks from the reserve list: a row click with its bound position, and a retry from the
 * failed footer.
 */
package com.tj.app.activity.mangerReserve.adapter;

public interface ReserveAdapterListener {
    void onItemClick(int index);
    void onRetry();
}
