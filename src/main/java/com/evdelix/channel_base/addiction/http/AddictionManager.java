/*
 * Sends two anti-addiction posts to the union server through ChannelRepertory.request. The first
 * checks the user's real-name state and, when content is not 1, calls back into the given
 * BaseUnionSdk to show the channel's real-name UI. The second reports the end of play, keyed by
 * the access token that onLoginRsp cached in CacheManager. Failures of either post are only
 * logged.
 */
package com.evdelix.channel_base.addiction.http;

import android.content.Context;

import com.evdelix.channel_base.common.CacheManager;
import com.evdelix.channel_base.constants.UrlConstants;
import com.evdelix.channel_base.interfaces.BaseUnionSdk;
import com.evdelix.channel_base.interfaces.UnionCallBack;
import com.evdelix.channel_base.play.ChannelRepertory;
import com.seldalor.base_api.bean.SdkUserInfo;
import com.seldalor.common_utils.HmLogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The union anti-addiction checks: real-name data and the end of a play session.
 */
public class AddictionManager {
    private static final AddictionManager mInstance = new AddictionManager();

    public static AddictionManager getInstance() {
        return mInstance;
    }

    /**
     * Asks whether the user has real-name data (content 1) and shows the channel's real-name UI
     * when not.
     */
    public void checkIndulge(Context context, SdkUserInfo userInfo, final BaseUnionSdk sdk) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", userInfo.getAccess_token());
        ChannelRepertory.request(UrlConstants.CHECK_INDULGE, params, new UnionCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // optInt gives 0 when content is missing or not a number, so such an answer also
                // opens the real-name UI. Only answers with ret 1 reach this method, because
                // ChannelRepertory sends the rest to onFailure.
                if (data.optInt("content") != 1) {
                    sdk.showChannelRealNameUI();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed check shows no UI and leaves the user as they are.
                HmLogUtils.d("checkIndulge onFailure=" + msg);
            }
        });
    }

    /**
     * Reports the end of the play session for the cached user when loggedIn.
     */
    public void requestIndulge(boolean loggedIn) {
        // Without a login there is no cached user to take a token from, so nothing is sent.
        if (!loggedIn) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // This is the user that BaseUnionSdk.onLoginRsp cached; logout sets it back to null.
        params.put("access_token", CacheManager.getInstance().getUserInfo().getAccess_token());
        ChannelRepertory.request(UrlConstants.REPORT_PLAY_END, params, new UnionCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                HmLogUtils.d("requestIndulge success");
            }

            @Override
            public void onFailure(int code, String msg) {
                HmLogUtils.d("requestIndulge onFailure=" + msg);
            }
        });
    }
}
