/*
 * Carries the single version number read from the version reply.
 */
package com.tj.app.activity.home.bean;

public class VersionBean {
    private int version;

    public int getVersion() {
        return version;
    }
}
