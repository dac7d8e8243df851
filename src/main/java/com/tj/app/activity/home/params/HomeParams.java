package com.tj.app.activity.home.params;

import com.tj.app.activity.base.BaseParams;

public class HomeParams extends BaseParams {

    public void setMethodNum(String methodNum) {
        params.add("methodNum", methodNum);
    }

    /**
     * Puts msgId_01 under methodNum and s under mid.
     */
    public void setMidAndMethod(String s, String msgId_01) {
        params.add("methodNum", msgId_01);
        params.add("mid", s);
    }

    /**
     * Always sets methodNum to message_02, so no separate setMethodNum call is needed.
     */
    public void setGetTime(String time) {
        params.add("methodNum", "message_02");
        params.add("getTime", time);
    }
}
