/*
 * Holds one page of shop items as parsed by Gson from the server's JSON reply: a result code plus
 * a list of items. The presenter treats any code other than 0, or a null or empty list, as no
 * data. Each DataBean carries both server fields and fields the screen changes, the selection flag
 * and the buy amount. The repository reads those fields back when it builds an order, so the same
 * objects travel from the reply to the list and then into the order.
 */
package com.tj.app.activity.shop.bean;

import java.util.List;

public class ShopBean {
    public static final int NORMAL = 0;
    public static final int LOAD_MORE = 1;
    /**
     * Result code from the reply; ShopPresenter accepts the data only when this is 0.
     */
    private int code;
    /**
     * Items of this page; it can be null or empty, and the presenter checks for both.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop item. Gson fills its fields by name, and fields missing from the JSON keep their
     * initial values.
     */
    public static class DataBean {
        private String bookingInformation;
        /**
         * Starts at 1, so an item that is picked without a change in amount orders one unit. The
         * order price is shopPrice times this.
         */
        private int buyAmount = 1;
        private String shopAddress;
        private int shopAmount;
        private String shopPictureUrl;
        private double shopPrice;
        private int sid;
        private int shopType;
        private String shopTitle;
        private String tel;
        /**
         * Set by the screen when the user picks the item; an item goes into an order only if this
         * and booking are both true.
         */
        private boolean isChecked;
        /**
         * Whether the item can be ordered at all; buildOrderJson skips items where this is false.
         */
        private boolean booking;
        /**
         * Defaults to 1 when the reply leaves it out.
         */
        private int layoutType = 1;

        public String getBookingInformation() {
            return bookingInformation;
        }

        public int getBuyAmount() {
            return buyAmount;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public int getShopAmount() {
            return shopAmount;
        }

        public String getShopPictureUrl() {
            return shopPictureUrl;
        }

        public double getShopPrice() {
            return shopPrice;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public int getShopType() {
            return shopType;
        }

        public int getSid() {
            return sid;
        }

        public String getTel() {
            return tel;
        }

        public boolean isBooking() {
            return booking;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setBooking(boolean booking) {
            this.booking = booking;
        }

        public void setBookingInformation(String bookingInformation) {
            this.bookingInformation = bookingInformation;
        }

        public void setBuyAmount(int buyAmount) {
            this.buyAmount = buyAmount;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopAmount(int shopAmount) {
            this.shopAmount = shopAmount;
        }

        public void setShopPictureUrl(String shopPictureUrl) {
            this.shopPictureUrl = shopPictureUrl;
        }

        public void setShopPrice(double shopPrice) {
            this.shopPrice = shopPrice;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
