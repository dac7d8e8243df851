/*
 * Holds a parsed home-screen response: a numeric code plus a list of entries, each carrying order
 * fields and a layoutType that picks its row layout. getData never returns an empty list. When
 * data is missing or empty, it substitutes one entry with layoutType 1, which HomeListAdapter
 * renders as a message row instead of an order row. Parsed entries keep layoutType 0 unless the
 * JSON sets it, so they render as order rows.
 */
package com.tj.app.activity.home.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    private int code;

    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Replaces a null or empty list with a new one-element list holding a placeholder (layoutType
     * 1) and stores it in data, so later calls return that same list. A result of size 1 can
     * therefore mean either "no entries" or one real entry; check the layoutType to tell them
     * apart.
     */
    public List<DataBean> getData() {
        if (data == null || data.size() == 0) {
            data = new ArrayList<>();
            DataBean item = new DataBean();
            item.setLayoutType(1);
            data.add(item);
        }
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the home list; the order fields are shown by HomeListAdapter only when layoutType
     * is 0.
     */
    public static class DataBean {
        private String createDate;

        private String orderNumber;

        private int oid;

        private int amount;

        private String remarks;

        private String phone;

        private String roomNumber;

        private String orderTitle;

        private String reply;

        private double orderPrice;

        /**
         * HomeListAdapter maps 0, 1 and 2 to their own status labels and shows a fourth label for
         * any other value.
         */
        private int orderStatus;

        private String name;

        /**
         * Defaults to 0, an order row; 1 marks the placeholder built by getData. HomeListAdapter
         * uses this value directly as its view type, and its switches handle only 0 and 1.
         */
        private int layoutType = 0;

        public int getAmount() {
            return amount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getLayoutType() {
            return layoutType;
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

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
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
