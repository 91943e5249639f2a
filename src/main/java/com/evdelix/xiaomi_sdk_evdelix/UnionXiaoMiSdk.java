/*
 * Adapts the Xiaomi game center SDK to the shared BaseUnionSdk contract as a lazily created single
 * instance. init stores the activity, opens the socket link, reports user consent to
 * MiCommplatform and fetches an ad id. login runs the Mi login, keeps uid and sessionId, and
 * exchanges them with the server through ChannelRepertory.authLogin. onLoginRsp later uses that
 * uid to ask the server for a real-name result and routes it to the hard-core or the regular
 * anti-addiction manager. pay needs the user info the base class holds after login, and
 * uploadUserData caches role data for other code through CacheManager.
 */
package com.evdelix.xiaomi_sdk_evdelix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.evdelix.channel_base.addiction.http.AddictionManager;
import com.evdelix.channel_base.addiction.http.HardCoreAddictionManager;
import com.evdelix.channel_base.bean.UnionGameInfo;
import com.evdelix.channel_base.bean.UnionLoginInfo;
import com.evdelix.channel_base.bean.UnionPayInfo;
import com.evdelix.channel_base.common.CacheManager;
import com.evdelix.channel_base.common.RoleInfo;
import com.evdelix.channel_base.constants.ChannelConstants;
import com.evdelix.channel_base.constants.UrlConstants;
import com.evdelix.channel_base.interfaces.BaseUnionSdk;
import com.evdelix.channel_base.interfaces.UnionCallBack;
import com.evdelix.channel_base.play.ChannelRepertory;
import com.evdelix.channel_base.utils.ChannelSpecialUtils;
import com.evdelix.xiaomi_sdk_evdelix.pay.XiaoMiPayManager;
import com.seldalor.base_api.bean.SdkUserInfo;
import com.seldalor.common_utils.HmLogUtils;
import com.seldalor.common_utils.PreferenceUtil;
import com.seldalor.http_common.BHttpUtil;
import com.seldalor.http_common.callback.BHttpCallback;
import com.seldalor.socket_unit.SocketEnter;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionXiaoMiSdk extends BaseUnionSdk {
    private Activity mActivity;
    /**
     * Set only by a successful Mi login (code 0) and null until then; the uid is read by
     * onLoginRsp for the real-name query.
     */
    private String sessionId;
    private String uid;
    private static UnionXiaoMiSdk mInstance;
    /**
     * Age reported to HardCoreAddictionManager, set to 20 or 1 from the real-name result.
     */
    private int age;
    private boolean isFirstCheckHardCoreRealname;

    /**
     * Lazily creates the one instance under a class lock. The second null check stops two threads
     * that both passed the first check from building two objects.
     */
    public static UnionXiaoMiSdk getInstance() {
        if (mInstance == null) {
            synchronized (UnionXiaoMiSdk.class) {
                if (mInstance == null) {
                    mInstance = new UnionXiaoMiSdk();
                }
            }
        }
        return mInstance;
    }

    private UnionXiaoMiSdk() {
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        this.mActivity = activity;
        // Registers with the socket service using mActivity, so the field has to be assigned on
        // the line before.
        new SocketEnter().registerAssemble(this.mActivity, UrlConstants.WEB_SOCKET_URL);
        MiCommplatform.getInstance().onUserAgreed(this.mActivity);
        // The ad id is fetched here only for its side effect, and both outcomes are just logged.
        doGetAdId("0", new UnionCallBack<String>() {
            @Override
            public void onFailure(int code, String msg) {
                HmLogUtils.d("wm get onFailure=" + msg);
            }

            @Override
            public void onSuccess(String msg) {
                HmLogUtils.d("wm get success=" + msg);
            }
        });
    }

    /**
     * Returns the locally stored ad id when one exists and it is not the "evdelix_default"
     * placeholder. Otherwise it asks the server and stores a non-empty answer, so the next call is
     * served locally.
     */
    private void doGetAdId(final String type, final UnionCallBack<String> callBack) {
        String adId = ChannelSpecialUtils.getEvdelixChannelAdId(this.mActivity);
        if (!TextUtils.isEmpty(adId) && !TextUtils.equals(adId, "evdelix_default")) {
            callBack.onSuccess(adId);
        } else {
            ChannelRepertory.exchangeAdId(type, new UnionCallBack<String>() {
                @Override
                public void onSuccess(String msg) {
                    // The caller is notified before the new id is stored locally.
                    callBack.onSuccess(msg);
                    if (!TextUtils.isEmpty(msg)) {
                        ChannelSpecialUtils.setEvdelixChannelAdId(UnionXiaoMiSdk.this.mActivity, msg);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    callBack.onFailure(code, msg);
                }
            });
        }
    }

    @Override
    public void login(final Context context, final UnionCallBack callBack) {
        // context must be an Activity, or the cast throws ClassCastException. Each non-success
        // code is reported with error code 10: -18006 as login already in progress, -102 and any
        // unlisted code as login failed, and -12 as cancelled.
        MiCommplatform.getInstance().miLogin((Activity) context, new OnLoginProcessListener() {
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                switch (code) {
                    case -18006:
                        callBack.onFailure(10, "登录操作正在进行中");
                        return;
                    case -102:
                        callBack.onFailure(10, "登录失败");
                        return;
                    case -12:
                        callBack.onFailure(10, "取消登录");
                        return;
                    case 0:
                        // Stored before the server exchange because authLogin's result goes only
                        // to callBack, and onLoginRsp later reads these fields for the real-name
                        // check.
                        UnionXiaoMiSdk.this.uid = miAccountInfo.getUid();
                        UnionXiaoMiSdk.this.sessionId = miAccountInfo.getSessionId();
                        ChannelRepertory.authLogin(UnionXiaoMiSdk.this.uid, UnionXiaoMiSdk.this.sessionId, new UnionCallBack<UnionLoginInfo>() {
                            @Override
                            public void onSuccess(UnionLoginInfo data) {
                                if (callBack != null) {
                                    callBack.onSuccess(data);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (callBack != null) {
                                    callBack.onFailure(code, msg);
                                }
                            }
                        });
                        return;
                    default:
                        callBack.onFailure(10, "登录失败");
                        return;
                }
            }
        });
    }

    @Override
    public void pay(final Activity context, UnionPayInfo unionPayInfo, final UnionCallBack callBack) {
        // Without user info from a completed login, the call returns at once and callBack is never
        // invoked, so a caller waiting on it gets no answer.
        if (this.mUnionUserInfo == null) {
            HmLogUtils.d("pay...... please second login first");
            return;
        }
        // Fills the order with the login access token and the platform channel before it is handed
        // to XiaoMiPayManager.
        unionPayInfo.setAccessToken(this.mUnionUserInfo.getAccess_token());
        unionPayInfo.setPlatform_id(ChannelConstants.mInstance().mPlatformChannel);
        XiaoMiPayManager.miPay(context, this.mUnionUserInfo, unionPayInfo, new UnionCallBack() {
            @Override
            public void onSuccess(Object data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(int code, final String msg) {
                if (context != null) {
                    // The toast is posted to the UI thread because the failure may arrive on
                    // another thread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // A message containing "未实名" (not real-name verified) also triggers the real-name
                // hook before the failure is forwarded. msg must be non-null here because contains
                // is called on it.
                if (msg.contains("未实名")) {
                    UnionXiaoMiSdk.this.showChannelRealNameUI();
                }
                callBack.onFailure(code, msg);
            }
        });
    }

    /**
     * Posts third_open_id (the Mi uid) to the XIAOMI_ADULT endpoint and reports the integer
     * content field when ret is 1. For example, {"ret":1,"content":407} yields onSuccess(407), and
     * a missing content gives 0. Any other ret passes the server msg, or "数据异常" (data error) when
     * msg is empty. A network failure gives "网络异常" (network error). Every failure uses code 10.
     */
    public void checkXiaomiRealName(String uid, String sessionId, final UnionCallBack unionCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("third_open_id", uid);
        BHttpUtil.post(UrlConstants.XIAOMI_ADULT, params, true, new BHttpCallback() {
            @Override
            public void onFailure(int errorCode, IOException e) {
                if (unionCallBack != null) {
                    unionCallBack.onFailure(10, "网络异常");
                }
            }

            @Override
            public void onResponse(String response) {
                // A response that is not valid JSON leaves object null and falls through to the
                // "数据异常" failure below.
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object != null) {
                    try {
                        HmLogUtils.d("authLogin xiaomi result:" + object);
                        int ret = object.optInt("ret");
                        String msg = object.optString("msg");
                        if (ret == 1) {
                            int content = object.optInt("content");
                            if (unionCallBack != null) {
                                unionCallBack.onSuccess(content);
                            }
                        } else if (unionCallBack != null) {
                            HmLogUtils.d("login验签失败2：ret = " + ret);
                            unionCallBack.onFailure(10, TextUtils.isEmpty(msg) ? "数据异常" : msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (unionCallBack != null) {
                            unionCallBack.onFailure(10, "数据异常");
                        }
                    }
                } else if (unionCallBack != null) {
                    unionCallBack.onFailure(10, "数据异常");
                }
            }
        });
    }

    @Override
    public void onLoginRsp(final Context context, final SdkUserInfo unionUserInfo) {
        super.onLoginRsp(context, unionUserInfo);
        // Records the login time in whole seconds since the epoch, so 5500 ms becomes 5.
        RoleInfo.SDK_CAN_RESET_TIME = (int) (System.currentTimeMillis() / 1000);
        // Uses the uid saved by login. The result chooses which anti-addiction path runs.
        checkXiaomiRealName(this.uid, this.sessionId, new UnionCallBack() {
            @Override
            public void onSuccess(Object data) {
                int content = (Integer) data;
                // 407 reports age 20 and 408 reports age 1 to HardCoreAddictionManager. Any other
                // content, including 0 from a missing field, goes to showChannelRealNameUI. The
                // cast relies on checkXiaomiRealName passing an Integer.
                if (content == 407) {
                    UnionXiaoMiSdk.this.age = 20;
                    HardCoreAddictionManager.getInstance().reportUserAge(context, unionUserInfo, UnionXiaoMiSdk.this.age, UnionXiaoMiSdk.this);
                } else if (content == 408) {
                    UnionXiaoMiSdk.this.age = 1;
                    HardCoreAddictionManager.getInstance().reportUserAge(context, unionUserInfo, UnionXiaoMiSdk.this.age, UnionXiaoMiSdk.this);
                } else {
                    UnionXiaoMiSdk.this.showChannelRealNameUI();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // If the query itself fails, the regular AddictionManager check runs instead of
                // the hard-core age report.
                AddictionManager.getInstance().checkIndulge(context, unionUserInfo, UnionXiaoMiSdk.this);
            }
        });
    }

    @Override
    public void showChannelRealNameUI() {
        if (this.isFirstCheckHardCoreRealname) {
            this.isFirstCheckHardCoreRealname = false;
        }
    }

    @Override
    public void logout(Context context, UnionCallBack back) {
        super.logout(context, back);
    }

    @Override
    public void exit(Activity context, UnionCallBack back) {
        super.exit(context, back);
        // Runs after the base exit and passes whether the second login succeeded.
        AddictionManager.getInstance().requestIndulge(this.isSecondLoginSuccess);
    }

    public void onCreate(Activity context) {
        super.onCreate(context);
        // Runs after the base onCreate and stores false under "permission_can_request" in
        // preferences.
        PreferenceUtil.putBoolean(context, "permission_can_request", false);
    }

    /**
     * From here down, the lifecycle callbacks only forward to the base class.
     */
    public void onStart(Activity context) {
        super.onStart(context);
    }

    public void onResume(Activity context) {
        super.onResume(context);
    }

    public void onPause(Activity context) {
        super.onPause(context);
    }

    public void onStop(Activity context) {
        super.onStop(context);
    }

    public void onDestroy(Activity context) {
        super.onDestroy(context);
    }

    @Override
    public void setLogoutCallBack(UnionCallBack logoutCallBack) {
        // A null callback is rejected with a RuntimeException instead of being stored, so this
        // method never sets mLogoutCallback to null.
        if (logoutCallBack == null) {
            throw new RuntimeException("UnionSDK logout fail,UnionCallBack can not be null");
        }
        this.mLogoutCallback = logoutCallBack;
    }

    @Override
    public void uploadUserData(Activity context, JSONObject object) {
        super.uploadUserData(context, object);
        // Action 4 is not cached. A missing action reads as 0 and is cached. Missing keys become
        // empty strings through optString.
        if (object != null && object.optInt("action") != 4) {
            UnionGameInfo unionGameInfo = new UnionGameInfo();
            HmLogUtils.d("" + object);
            unionGameInfo.setRole_id(object.optString("roleID"));
            unionGameInfo.setRole_level(object.optString("roleLevel"));
            unionGameInfo.setRole_name(object.optString("roleName"));
            unionGameInfo.setServer_id(object.optString("serverID"));
            unionGameInfo.setServer_name(object.optString("serverName"));
            HmLogUtils.d("unionGameInfo:" + unionGameInfo.toString());
            // Replaces the game info held by CacheManager with the latest role data.
            CacheManager.getInstance().setGameInfo(unionGameInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
