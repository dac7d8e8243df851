/*
 * Adds the method number and page as string form fields, e.g. page 3 becomes "3".
 */
package com.tj.app.activity.message.params;

import com.tj.app.activity.base.BaseParams;

public class MessageParams extends BaseParams {

    public void addParams(String method, int page) {
        params.add("methodNum", method);
        params.add("page", String.valueOf(page));
    }

}
