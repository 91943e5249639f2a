package com.evdelix.channel_base.common;

public class RoleInfo {
    /** Seconds since the epoch of the last union login answer. */
    public static int SDK_CAN_RESET_TIME;
}
