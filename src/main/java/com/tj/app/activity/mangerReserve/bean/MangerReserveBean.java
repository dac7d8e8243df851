/*
 * Data shape of the reserve list response, filled by Gson in ReserveResult: a status code and a
 * list of orders. It also defines the two row types that ReserveAdapter returns from
 * getItemViewType. Gson sets the private fields directly by name, so renaming a field changes
 * which JSON key it reads.
 */
package com.tj.app.activity.mangerReserve.bean;

import java.util.List;

public class MangerReserveBean {

    /**
     * Row type for an order. onCreateViewHolder tests only this value, so every other type becomes
     * the footer.
     */
    public static final int NORMAL = 0;

    /**
     * Row type for the footer, at the position equal to the order count.
     */
    public static final int LOAD_MORE = 1;

    /**
     * ReservePresenter shows the data only when this is 0.
     */
    private int code;//返回状态码

    /**
     * Null or empty is treated like no data: the no-data view on page 1, and the finished footer
     * on later pages.
     */
    private List<DataBean> data;//返回信息


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One reservation order. ReserveAdapter reads only its title, date, price, amount and status.
     */
    public static class DataBean {
        private int amount;//数量
        private String createDate;//下单时间
        private String name;//预定人姓名
        private int oid;//订单id
        private String orderNumber;//订单编号
        /**
         * A double, so a whole price prints with a trailing .0 in the list row.
         */
        private double orderPrice;//价格
        /**
         * ReserveAdapter maps 0, 1 and 2 to their labels and every other value to the completed
         * label.
         */
        private int orderStatus;//状态,未处理，已确认，失败，完成
        private String orderTitle;//商品名
        private String phone;//手机
        private String remarks;//备注
        private String reply;//回复
        private String roomNumber;//房间号


        public int getAmount() {
            return amount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getName() {
            return name;
        }

        public int getOid() {
            return oid;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getReply() {
            return reply;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }
    }
}
