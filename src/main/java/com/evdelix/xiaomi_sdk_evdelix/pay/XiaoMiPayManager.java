/*
 * Runs a two-stage purchase on the Xiaomi game platform. miPay first asks the shared
 * ChannelPayManager to switch the payment, then has it create a server order. It turns the
 * returned order_info into a ChannelPayInfo and hands that to pay, which starts the platform
 * checkout. Every stage reports to the caller's UnionCallBack, and each stage hides the progress
 * dialog it showed before the next step runs.
 */
package com.evdelix.xiaomi_sdk_evdelix.pay;

import android.app.Activity;
import android.widget.Toast;

import com.evdelix.channel_base.bean.ChannelPayInfo;
import com.evdelix.channel_base.bean.UnionPayInfo;
import com.evdelix.channel_base.interfaces.UnionCallBack;
import com.evdelix.channel_base.play.ChannelPayManager;
import com.seldalor.base_api.bean.SdkUserInfo;
import com.seldalor.common_utils.HmLogUtils;
import com.seldalor.dlhm_base.utils.UiUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONObject;

public class XiaoMiPayManager {

    private static JSONObject userDataParams;

    /**
     * Builds a MiBuyInfo from the server order and starts the platform payment. The result is
     * reported only through callBack: for the codes the listener handles, and as failure 20 when the
     * platform call throws.
     */
    public static void pay(Activity activity, ChannelPayInfo paramInfo, UnionPayInfo unionPayInfo, UnionCallBack callBack) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        //商户自己设置的订单号
        miBuyInfo.setCpOrderId(paramInfo.getOutTradeNo());
        // The amount field carries the string that miPay builds ("pay_type=38"), so it ends up as
        // the cp user info, not as a price.
        miBuyInfo.setCpUserInfo(paramInfo.getAmount());
        //传入的价格是按照分来传的。
        miBuyInfo.setAmount(paramInfo.getTotleChange() / 100);
        HmLogUtils.d("大蓝支付单号 = "+ paramInfo.getOutTradeNo());
        //调用小米支付接口

        try {
            MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int code) {
                    // Codes -18006 and -18004 return with no callback, so the caller hears nothing
                    // for them. Only -18003 puts the code in its message; every other nonzero code
                    // gives a plain failure 20.
                    switch (code) {
                        case -18006:
                            //不回调
                            break;
                        case 0://支付成功
                            callBack.onSuccess(code);
                            break;
                        case -18004:
                            //不回调
                            break;
                        case -18003:
                            //支付失败
                            callBack.onFailure(20, "支付失败 : " + code);
                            break;
                        default:
                            callBack.onFailure(20, "支付失败 ");
                            break;
                    }
                }
            });
        } catch (Exception e) {
            callBack.onFailure(20, "支付失败 ");
        }
    }

    /**
     * Shows a progress dialog, checks the payment switch, creates the order, then calls pay.
     * Failures along the way hide the dialog and reach callBack.
     */
    public static void miPay(final Activity context, SdkUserInfo userInfo, final UnionPayInfo payInfo, final UnionCallBack callBack) {
        UiUtil.showProgressDialog(context);
        // Stored on the shared manager before any request, so it holds this caller's callback for
        // the whole flow.
        ChannelPayManager.getInstance().payCallback = callBack;
        ChannelPayManager.getInstance().switchPayment(context, userInfo, payInfo, new UnionCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Shown again for the order request, because the switch stage may have hidden it.
                UiUtil.showProgressDialog(context);
                ChannelPayManager.getInstance().pay(context, payInfo, new UnionCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        UiUtil.hideProgressDialog();
                        JSONObject orderInfo = json.optJSONObject("order_info");
                        String outTradeNo = orderInfo.optString("order_sn");
                        String callBackUrl = orderInfo.optString("callback_url");
                        ChannelPayInfo paramInfo = new ChannelPayInfo();
                        // Puts the marker into the amount field, which pay forwards as cp user
                        // info.
                        paramInfo.setAmount("pay_type=38");
                        paramInfo.setCallBackUrl(callBackUrl);
                        paramInfo.setOutTradeNo(outTradeNo);
                        paramInfo.setProductDesc(payInfo.getProductDesc());
                        paramInfo.setProductName(payInfo.getProductName());
                        paramInfo.setTotleChange(payInfo.getTotleChange());
                        pay(context, paramInfo, payInfo, callBack);
                    }

                    @Override
                    public void onFailure(int code, final String msg) {
                        UiUtil.hideProgressDialog();
                        HmLogUtils.d("pay onFailure:下单失败");
                        // Posted with runOnUiThread so the Toast is shown on the activity's UI
                        // thread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                        // An order failure is reported as code 20, like a payment failure. A
                        // switch failure, by contrast, keeps its own code.
                        callBack.onFailure(20, msg);
                    }
                });
            }

            @Override
            public void onFailure(int code, String result) {
                UiUtil.hideProgressDialog();
                callBack.onFailure(code, result);
            }
        });
    }
}
