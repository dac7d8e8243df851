/*
 * Models the login reply as a result code, a message and a member block holding the numeric member
 * id, room number and login name. There are only getters, so each value is read-only and stays at
 * 0 or null unless it is filled by reflection.
 */
package com.tj.app.activity.login.bean;

public class LoginBean {
    private int code;

    private String msg;

    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int mid;

        private String roomNumber;

        private String loginName;

        public int getMid() {
            return mid;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public String getLoginName() {
            return loginName;
        }
    }
}
