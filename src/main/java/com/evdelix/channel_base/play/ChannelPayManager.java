/*
 * Turns a game order into two union server posts through ChannelRepertory.request. switchPayment
 * asks how the order pays and passes the answer's content on as text, and pay places the order and
 * passes the content object on. switchPayment takes the token from the SdkUserInfo passed in,
 * while pay takes it from the UnionPayInfo itself. pay also adds the role and server cached in
 * CacheManager when there are any. Failures pass through with the code and message that
 * ChannelRepertory gives.
 */
package com.evdelix.channel_base.play;

import android.app.Activity;

import com.evdelix.channel_base.bean.UnionGameInfo;
import com.evdelix.channel_base.bean.UnionPayInfo;
import com.evdelix.channel_base.common.CacheManager;
import com.evdelix.channel_base.constants.UrlConstants;
import com.evdelix.channel_base.interfaces.UnionCallBack;
import com.seldalor.base_api.bean.SdkUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the union server how an order pays and places it.
 */
public class ChannelPayManager {
    private static final ChannelPayManager mInstance = new ChannelPayManager();
    public UnionCallBack payCallback;

    public static ChannelPayManager getInstance() {
        return mInstance;
    }

    /**
     * Asks whether this order pays through the channel; the answer's content is the way it pays.
     */
    public void switchPayment(Activity activity, SdkUserInfo userInfo, UnionPayInfo payInfo, final UnionCallBack<String> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", userInfo.getAccess_token());
        // The amount is sent as totleChange in fen, so 600 becomes the form value "600".
        params.put("amount", payInfo.getTotleChange());
        params.put("platform_id", payInfo.getPlatform_id());
        ChannelRepertory.request(UrlConstants.SWITCH_PAYMENT, params, new UnionCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A missing content reaches the caller as optString's default instead of as a
                // failure.
                callBack.onSuccess(data.optString("content"));
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFailure(code, msg);
            }
        });
    }

    /**
     * Places the order with the cached role and server; the answer's content holds order_info.
     */
    public void pay(Activity activity, UnionPayInfo payInfo, final UnionCallBack<JSONObject> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", payInfo.getAccessToken());
        params.put("platform_id", payInfo.getPlatform_id());
        params.put("product_name", payInfo.getProductName());
        params.put("product_desc", payInfo.getProductDesc());
        params.put("amount", payInfo.getTotleChange());
        UnionGameInfo gameInfo = CacheManager.getInstance().getGameInfo();
        // Without reported game info the order goes out with no role or server fields at all, not
        // with empty ones.
        if (gameInfo != null) {
            params.put("role_id", gameInfo.getRole_id());
            params.put("role_name", gameInfo.getRole_name());
            params.put("role_level", gameInfo.getRole_level());
            params.put("server_id", gameInfo.getServer_id());
            params.put("server_name", gameInfo.getServer_name());
        }
        ChannelRepertory.request(UrlConstants.PAY_ORDER, params, new UnionCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // optJSONObject gives null when content is absent or is not an object, so
                // onSuccess can hand the caller a null.
                callBack.onSuccess(data.optJSONObject("content"));
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFailure(code, msg);
            }
        });
    }
}
