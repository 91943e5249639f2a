/*
 * Exposes the fixed channel id through one shared instance, read as mInstance().mPlatformChannel.
 */
package com.evdelix.channel_base.constants;

public class ChannelConstants {
    private static final ChannelConstants sInstance = new ChannelConstants();

    /** This build's channel id. */
    public final String mPlatformChannel = "xiaomi_new";

    public static ChannelConstants mInstance() {
        return sInstance;
    }
}
