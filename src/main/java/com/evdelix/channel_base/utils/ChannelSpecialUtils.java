/*
 * Stores and reads the channel ad id under one key in PreferenceUtil's shared file. A read before
 * any write returns getString's default.
 */
package com.evdelix.channel_base.utils;

import android.content.Context;

import com.seldalor.common_utils.PreferenceUtil;

public class ChannelSpecialUtils {
    private static final String KEY_AD_ID = "evdelix_channel_ad_id";

    public static String getEvdelixChannelAdId(Context context) {
        return PreferenceUtil.getString(context, KEY_AD_ID);
    }

    public static void setEvdelixChannelAdId(Context context, String adId) {
        PreferenceUtil.putString(context, KEY_AD_ID, adId);
    }
}
