/*
 * Validates and sends one reservation order; results come back as bus events, not return values.
 */
package com.tj.app.activity.reserve.model;

public interface ReserveInteractor {

    void reserve(String mid, String name, String phone, String address, String remark);
}
