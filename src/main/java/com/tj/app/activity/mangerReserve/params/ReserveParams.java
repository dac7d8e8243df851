/*
 * Adds the method number, mid and page as request fields; a null mid goes out as the text null.
 */
package com.tj.app.activity.mangerReserve.params;

import com.tj.app.activity.base.BaseParams;

public class ReserveParams extends BaseParams {

    public void addParams(String methodNum, String mid, int page) {
        params.add("methodNum", methodNum);
        params.add("mid", String.valueOf(mid));
        params.add("page", String.valueOf(page));
    }
}
