/*
 * Result callback for requests made without extra parameters: the body on success, nothing on
 * failure.
 */
package com.tj.app.http;

public interface HttpStringCallback {
    void onSuccess(String rs);

    void onFailure();
}
