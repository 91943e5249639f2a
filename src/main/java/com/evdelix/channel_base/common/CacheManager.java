/*
 * Keeps one process-wide slot for the last game info and one for the union user. Each setter
 * replaces its value outright, and each getter returns null until its value is set.
 */
package com.evdelix.channel_base.common;

import com.evdelix.channel_base.bean.UnionGameInfo;
import com.seldalor.base_api.bean.SdkUserInfo;

/**
 * Holds the game info and the logged-in union user for the whole process.
 */
public class CacheManager {
    private static final CacheManager mInstance = new CacheManager();
    private UnionGameInfo mGameInfo;
    /**
     * BaseUnionSdk.onLoginRsp sets this and BaseUnionSdk.logout clears it to null.
     */
    private SdkUserInfo mUserInfo;

    public static CacheManager getInstance() {
        return mInstance;
    }

    public UnionGameInfo getGameInfo() {
        return mGameInfo;
    }

    public void setGameInfo(UnionGameInfo gameInfo) {
        this.mGameInfo = gameInfo;
    }

    public SdkUserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(SdkUserInfo userInfo) {
        this.mUserInfo = userInfo;
    }
}
