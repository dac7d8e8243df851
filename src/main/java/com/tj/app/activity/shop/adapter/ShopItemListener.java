/*
 * Row callbacks carrying the bound position, plus onReload for the footer's retry text.
 */
package com.tj.app.activity.shop.adapter;

public interface ShopItemListener {

    void onReload();

    void onCLickPluss(int position);

    void onClickMinus(int position);

    void onCheckToggle(int position);

    void onItemClick(int position);
}
