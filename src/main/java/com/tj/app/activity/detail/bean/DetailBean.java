/*
 * Holds a shop detail response: an integer status code plus a DataBean with the shop's text
 * fields, price, stock, type, id, booking flag and picture list. DetailPresenter reads the code to
 * decide between showing the data and showing the empty state. Each ShopPictureBean pairs a
 * picture title with its URL. Apart from buyAmount, every field keeps the Java default until a
 * setter fills it.
 */
package com.tj.app.activity.detail.bean;

import java.util.List;

public class DetailBean {

    /**
     * Status of the response: DetailPresenter treats 0 as success and shows data, and treats any
     * other value as no data.
     */
    private int code;

    /**
     * Payload passed on to DetailView.showDetail when code is 0.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Details of one shop, with sid as its id. The same object is also what submitOrder receives
     * as the order to place.
     */
    public static class DataBean {
        private String bookingInformation;
        private String shopAddress;
        private int shopAmount;
        private String shopContent;
        private double shopPrice;
        /**
         * Starts at 1 rather than 0, so a new DataBean stands for buying one unit until
         * setBuyAmount changes it.
         */
        private int buyAmount=1;
        private String shopTel;
        private String shopTitle;
        private int shopType;
        private int sid;

        /**
         * Stays null until set; each entry is one picture with its title and URL.
         */
        private List<ShopPictureBean> shopPicture;
        private boolean booking;



        public String getBookingInformation() {
            return bookingInformation;
        }

        public int getBuyAmount() {
            return buyAmount;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public int getShopAmount() {
            return shopAmount;
        }

        public String getShopContent() {
            return shopContent;
        }

        public List<ShopPictureBean> getShopPicture() {
            return shopPicture;
        }

        public double getShopPrice() {
            return shopPrice;
        }

        public String getShopTel() {
            return shopTel;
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

        public boolean isBooking() {
            return booking;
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

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopAmount(int shopAmount) {
            this.shopAmount = shopAmount;
        }

        public void setShopContent(String shopContent) {
            this.shopContent = shopContent;
        }

        public void setShopPicture(List<ShopPictureBean> shopPicture) {
            this.shopPicture = shopPicture;
        }

        public void setShopPrice(double shopPrice) {
            this.shopPrice = shopPrice;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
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

        /**
         * One picture of the shop, made of a display title and an image URL.
         */
        public static class ShopPictureBean {

            private String pictureTitle;
            private String pictureUrl;

            public String getPictureTitle() {
                return pictureTitle;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureTitle(String pictureTitle) {
                this.pictureTitle = pictureTitle;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }
        }
    }

}
