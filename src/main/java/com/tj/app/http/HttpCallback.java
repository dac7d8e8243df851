/*
 * Result callback for requests made with extra parameters; those parameters are passed back on
 * success and on failure.
 */
package com.tj.app.http;

public interface HttpCallback {
    void onSuccess(String rs, Object... params);

    void onFailure(Object... params);
}
