/*
 * Static helpers for strings and the Android environment: an emptiness test, a hex digest of a
 * password, dip to pixel conversion, screen width, and reads of manifest meta-data and the
 * installed version code. Each helper is stateless and works only from its arguments or the
 * Context it is given.
 */
package com.tj.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigInteger;
import java.security.MessageDigest;

public class StringUtils {

    public static boolean isEmpty(Object value) {
        // Checks toString, so any object that prints as nothing counts as empty, for example an
        // empty StringBuilder as well as "".
        return value == null || value.toString().length() == 0;
    }

    /**
     * 密码加密：MD5，32位小写十六进制
     */
    public static String encrypt(String value) {
        try {
            // The UTF-8 bytes are hashed, so the same text always gives the same digest. A null
            // value fails inside the try and comes out as IllegalStateException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            // Signum 1 reads the digest as a positive number, and %032x pads it with leading
            // zeros. A digest whose first byte is 0x0a would otherwise print as 31 digits instead
            // of 32.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive input. For
        // example, 3 dip at density 1.5 gives 4.5 + 0.5 = 5, and 10 dip gives 15.5, which becomes
        // 15.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 读取application中的meta-data
     */
    public static String getMetaValue(Context context, String name) {
        try {
            // metaData is null when the application declares no meta-data; the resulting exception
            // is caught, and null is returned in that case as for any other failure.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is returned when the package cannot be found, so callers that compare versions
            // treat that as the lowest version.
            return 0;
        }
    }
}
