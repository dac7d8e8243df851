/*
 * Process-wide unread message count, starting at 0; CenterActivity shows its badge only when it is
 * above 0.
 */
package com.tj.app.unread;

/**
 * 未读消息数
 */
public class UnreadCount {
    public static int count = 0;
}
