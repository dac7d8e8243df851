/*
 * Collects form-encoded POST fields for OkHttp and starts every instance with os=android;
 * subclasses add to params, and buildBody turns them into the RequestBody.
 */
package com.tj.app.activity.base;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class BaseParams {

    protected FormEncodingBuilder params;

    public BaseParams() {
        params = new FormEncodingBuilder();
        // 当前操作系统为 android
        params.add("os", "android");
    }

    /**
     * 生成RequestBody
     * @return RequestBody
     */
    public RequestBody buildBody() {
        if (params == null) {
            params = new FormEncodingBuilder();
        }
        return params.build();
    }
}
