package com.evdelix.channel_base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evdelix.channel_base.bean.UnionPayInfo;
import com.evdelix.channel_base.common.CacheManager;
import com.seldalor.base_api.bean.SdkUserInfo;
import com.seldalor.common_utils.HmLogUtils;

import org.json.JSONObject;

/**
 * What every channel SDK shares: the union login state and the logout handler. init, the activity
 * hooks, uploadUserData and onActivityResult are the hooks a channel builds on.
 */
public abstract class BaseUnionSdk {
    /**
     * logout clears all three session fields; mUnionUserInfo mirrors CacheManager's user.
     */
    protected SdkUserInfo mUnionUserInfo;
    protected boolean isSecondLoginSuccess;
    protected UnionCallBack mLogoutCallback;

    public void init(Activity activity) {
        HmLogUtils.d("init " + getClass().getSimpleName());
    }

    public abstract void login(Context context, UnionCallBack callBack);

    /**
     * Records the user the union login answered.
     */
    public void onLoginRsp(Context context, SdkUserInfo unionUserInfo) {
        // Replaces any earlier user without logging it out first.
        this.mUnionUserInfo = unionUserInfo;
        this.isSecondLoginSuccess = true;
        CacheManager.getInstance().setUserInfo(unionUserInfo);
    }

    public abstract void pay(Activity context, UnionPayInfo unionPayInfo, UnionCallBack callBack);

    public abstract void showChannelRealNameUI();

    public abstract void setLogoutCallBack(UnionCallBack logoutCallBack);

    /**
     * Ends the union login and tells back (when given) and the logout handler.
     */
    public void logout(Context context, UnionCallBack back) {
        // State is cleared before either callback runs, so both see no user.
        this.mUnionUserInfo = null;
        this.isSecondLoginSuccess = false;
        CacheManager.getInstance().setUserInfo(null);
        // back may be null. It hears "logout" before the logout handler does.
        if (back != null) {
            back.onSuccess("logout");
        }
        if (this.mLogoutCallback != null) {
            this.mLogoutCallback.onSuccess("logout");
        }
    }

    /**
     * Only reports; no state changes.
     */
    public void exit(Activity context, UnionCallBack back) {
        if (back != null) {
            back.onSuccess("exit");
        }
    }

    public void onCreate(Activity context) {
    }

    public void onStart(Activity context) {
    }

    public void onResume(Activity context) {
    }

    public void onPause(Activity context) {
    }

    public void onStop(Activity context) {
    }

    public void onDestroy(Activity context) {
    }

    /**
     * The default ignores the data; channels override it.
     */
    public void uploadUserData(Activity context, JSONObject object) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
