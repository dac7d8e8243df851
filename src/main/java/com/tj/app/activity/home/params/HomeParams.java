/*
 * Fills the inherited params collection for home-screen requests; each setter adds a methodNum
 * entry plus that call's extra keys.
 */
package com.tj.app.activity.home.params;

import com.tj.app.activity.base.BaseParams;

public class HomeParams extends BaseParams {

    public void setMethodNum(String methodNum) {
        params.add("methodNum", methodNum);
    }

    public void setMidAndMethod(String mid, String methodNum) {
        params.add("methodNum", methodNum);
        params.add("mid", mid);
    }

    /**
     * Fixes methodNum to message_02, so callers pass only the time value.
     */
    public void setGetTime(String time) {
        params.add("methodNum", "message_02");
        params.add("getTime", time);
    }
}
