/*
 * Wraps every union server post. request sends the params as a form through BHttpUtil, with
 * delivery on the main thread, parses the body and splits answers by ret. The helpers each build
 * the params for one endpoint and narrow the answer's content for their caller. A transport error
 * or a non-2xx status becomes code 10, and an unparsable body is also code 10 with a different
 * message. A parsed ret other than 1 becomes a failure carrying that ret as its code.
 */
package com.evdelix.channel_base.play;

import android.text.TextUtils;

import com.evdelix.channel_base.bean.UnionLoginInfo;
import com.evdelix.channel_base.constants.UrlConstants;
import com.evdelix.channel_base.interfaces.UnionCallBack;
import com.seldalor.common_utils.HmLogUtils;
import com.seldalor.http_common.BHttpUtil;
import com.seldalor.http_common.callback.BHttpCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The union server's calls. Every answer is {"ret":1,"msg":"…","content":…}: ret 1 is success,
 * another ret a refusal with msg, and no answer failure 10 "网络异常".
 */
public class ChannelRepertory {

    /**
     * Posts params to url and hands a successful answer on whole, on the main thread.
     */
    public static void request(String url, Map<String, Object> params, final UnionCallBack<JSONObject> callBack) {
        BHttpUtil.post(url, params, true, new BHttpCallback() {
            @Override
            public void onFailure(int errorCode, IOException e) {
                HmLogUtils.d("request failed: " + errorCode + " " + e);
                // Both a failed call and a non-2xx status arrive here from BHttpUtil. The HTTP
                // code is only logged, and the caller gets 10.
                callBack.onFailure(10, "网络异常");
            }

            @Override
            public void onResponse(String response) {
                JSONObject object;
                try {
                    // A body that is not a JSON object fails here, even when its HTTP status was
                    // 2xx.
                    object = new JSONObject(response);
                } catch (JSONException e) {
                    callBack.onFailure(10, "数据异常");
                    return;
                }
                // optInt gives 0 when ret is missing, so such an answer fails with code 0.
                int ret = object.optInt("ret");
                if (ret == 1) {
                    callBack.onSuccess(object);
                } else {
                    String msg = object.optString("msg");
                    // TextUtils.isEmpty covers both a missing msg and an empty one, and either is
                    // replaced with the same text as the parse failure.
                    callBack.onFailure(ret, TextUtils.isEmpty(msg) ? "数据异常" : msg);
                }
            }
        });
    }

    /**
     * Posts the ad type and hands the answer's content on as text.
     */
    public static void exchangeAdId(String type, final UnionCallBack<String> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        request(UrlConstants.EXCHANGE_AD_ID, params, new UnionCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                callBack.onSuccess(data.optString("content"));
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFailure(code, msg);
            }
        });
    }

    /**
     * Exchanges the Xiaomi uid and session for the union user.
     */
    public static void authLogin(String uid, String sessionId, final UnionCallBack<UnionLoginInfo> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("session_id", sessionId);
        request(UrlConstants.AUTH_LOGIN, params, new UnionCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                UnionLoginInfo loginInfo = new UnionLoginInfo();
                // The content must be an object that holds access_token, and only that token is
                // copied into the new UnionLoginInfo.
                loginInfo.setAccess_token(data.optJSONObject("content").optString("access_token"));
                callBack.onSuccess(loginInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFailure(code, msg);
            }
        });
    }
}
