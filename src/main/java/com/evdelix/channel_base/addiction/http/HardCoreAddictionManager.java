/*
 * Posts the user's access token and a given age to the union server's age report. A success is
 * only logged. Any failure opens the channel's real-name UI through the given BaseUnionSdk,
 * whether it is a refusal with a ret other than 1 or a network or parse error.
 */
package com.evdelix.channel_base.addiction.http;

import android.content.Context;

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
 * Reports the age the channel knows for the user; a refusal asks for real-name data instead.
 */
public class HardCoreAddictionManager {
    private static final HardCoreAddictionManager mInstance = new HardCoreAddictionManager();

    public static HardCoreAddictionManager getInstance() {
        return mInstance;
    }

    public void reportUserAge(Context context, SdkUserInfo userInfo, int age, final BaseUnionSdk sdk) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", userInfo.getAccess_token());
        // The age goes out as a form field that BHttpUtil turns to text with String.valueOf, so 25
        // is sent as "25".
        params.put("age", age);
        ChannelRepertory.request(UrlConstants.REPORT_AGE, params, new UnionCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                HmLogUtils.d("reportUserAge success");
            }

            @Override
            public void onFailure(int code, String msg) {
                HmLogUtils.d("reportUserAge onFailure=" + msg);
                sdk.showChannelRealNameUI();
            }
        });
    }
}
