/*
 * Exercises login and the age and real-name checks that follow it, against the test server and the
 * Xiaomi login object set up by SdkTestBase. Failures come back through onFailure with a code and
 * message, which the helpers read from a Result. The server's hit counts show which requests the
 * SDK made or skipped. The last test calls the addiction managers directly with a channel that
 * counts real-name prompts.
 */
package com.evdelix.xiaomi_sdk_evdelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;

import com.evdelix.channel_base.addiction.http.AddictionManager;
import com.evdelix.channel_base.addiction.http.HardCoreAddictionManager;
import com.evdelix.channel_base.bean.UnionLoginInfo;
import com.evdelix.channel_base.bean.UnionPayInfo;
import com.evdelix.channel_base.interfaces.BaseUnionSdk;
import com.evdelix.channel_base.interfaces.UnionCallBack;
import com.seldalor.base_api.bean.SdkUserInfo;

import org.junit.Test;

public class LoginTest extends SdkTestBase {

    /**
     * Runs one login and checks the failure; if login succeeds, code stays null and the first
     * assertEquals fails.
     */
    private void assertLoginFails(int code, String msg) {
        Result login = new Result();
        sdk.login(activity, login);
        login.await();
        assertEquals(Integer.valueOf(code), login.code);
        assertEquals(msg, login.msg);
    }

    /**
     * Waits for the answer of checkXiaomiRealName with a fixed session; the empty-uid case below
     * gets the server's third_open_id refusal, so the uid travels as third_open_id.
     */
    private Result checkRealName(String uid) {
        Result check = new Result();
        sdk.checkXiaomiRealName(uid, "session", check);
        return check.await();
    }

    @Test
    public void loginAnswersTheUnionUser() {
        sdk.init(activity);
        Result login = new Result();
        sdk.login(activity, login);
        UnionLoginInfo user = (UnionLoginInfo) login.await().data;
        assertNotNull(user.getAccess_token());
        assertFalse(user.getAccess_token().isEmpty());
    }

    @Test
    public void xiaomiRefusalsFailWithCode10() {
        // Before init, onUserAgreed has not run, so the Xiaomi login answers -102, which ends like
        // any other unlisted code such as -1: code 10 and the same message.
        assertLoginFails(10, "登录失败");
        sdk.init(activity);
        // After init the user has agreed, so setLoginAnswer decides the code; -18006 and -12 each
        // get a message of their own.
        xiaomi.setLoginAnswer(-18006);
        assertLoginFails(10, "登录操作正在进行中");
        xiaomi.setLoginAnswer(-12);
        assertLoginFails(10, "取消登录");
        xiaomi.setLoginAnswer(-1);
        assertLoginFails(10, "登录失败");
        // No refused Xiaomi login goes on to the server.
        assertEquals(0, server.hits("login/xiaomi"));
    }

    @Test
    public void serverRefusalOrSilenceFailsTheLogin() {
        sdk.init(activity);
        // Waits for init's ad exchange first, because answerNextWith answers whatever non-socket
        // request comes next, and that must be the login.
        await(() -> server.hits("ad/exchange") == 1);
        server.answerNextWith("{\"ret\":0,\"msg\":\"账号已封禁\"}");
        // A ret 0 body reaches the game as code 0 with the server's msg.
        assertLoginFails(0, "账号已封禁");
        server.setDown(true);
        assertLoginFails(10, "网络异常");
    }

    @Test
    public void xiaomiAdultAndMinorAgesAreReported() {
        String uid = xiaomi.getUid();
        loginWithAge(30);
        // With age 30 the server's real-name content is 407 (18 or over) and the SDK reports 20;
        // with 10 it is 408 and the SDK reports 1. The report overwrites the age set for the uid,
        // so ageOf reads the reported value.
        assertEquals(Integer.valueOf(20), server.ageOf(uid));
        // reset also clears hit counts and tokens, so the second loginWithAge can wait for
        // indulge/age to reach one again.
        server.reset();
        loginWithAge(10);
        assertEquals(Integer.valueOf(1), server.ageOf(uid));
    }

    @Test
    public void unknownAgeReportsNothing() {
        // With no age the real-name content is 409, and neither an age report nor an indulge check
        // follows, yet the user stays logged in and pay still asks pay/switch.
        loginWithAge(null);
        settle();
        assertEquals(0, server.hits("indulge/age"));
        assertEquals(0, server.hits("indulge/check"));
        Result pay = new Result();
        sdk.pay(activity, new UnionPayInfo(), pay);
        settle();
        assertEquals(1, server.hits("pay/switch"));
    }

    @Test
    public void failedXiaomiCheckFallsBackToTheIndulgeCheck() {
        sdk.init(activity);
        Result login = new Result();
        sdk.login(activity, login);
        SdkUserInfo user = (SdkUserInfo) login.await().data;
        // The malformed body answers the next request onLoginRsp makes; the SDK then falls back to
        // indulge/check.
        server.answerNextWith("not json");
        sdk.onLoginRsp(activity, user);
        await(() -> server.hits("indulge/check") == 1);
    }

    @Test
    public void checkXiaomiRealNameHandsOnContentOrFails() {
        server.setAge("u1", 30);
        // Age 30 gives content 407, which is handed on unchanged as the success data.
        assertEquals(407, checkRealName("u1").data);
        assertEquals("third_open_id为空", checkRealName("").msg);
        // ret 2 is neither success nor refusal and gets the same message as a non-JSON body, which
        // also carries code 10.
        server.answerNextWith("{\"ret\":2}");
        assertEquals("数据异常", checkRealName("u1").msg);
        server.answerNextWith("<html>");
        Result notJson = checkRealName("u1");
        assertEquals(Integer.valueOf(10), notJson.code);
        assertEquals("数据异常", notJson.msg);
        server.setDown(true);
        assertEquals("网络异常", checkRealName("u1").msg);
    }

    @Test
    public void addictionManagersPromptForRealNameOnlyWhenTheServerSaysSo() {
        SdkUserInfo user = loginWithAge(null);
        RealNameCounter channel = new RealNameCounter();
        // The server's indulge check answers 0 while the uid has no age, so the channel is
        // prompted once.
        AddictionManager.getInstance().checkIndulge(activity, user, channel);
        settle();
        assertEquals(1, channel.prompts);
        server.setAge(xiaomi.getUid(), 30);
        AddictionManager.getInstance().checkIndulge(activity, user, channel);
        HardCoreAddictionManager.getInstance().reportUserAge(activity, user, 20, channel);
        settle();
        // After setAge the check answers 1, and reporting age 20 with a known token succeeds, so
        // neither call prompts.
        assertEquals(1, channel.prompts);
        SdkUserInfo stranger = new SdkUserInfo();
        stranger.setAccess_token("unknown");
        HardCoreAddictionManager.getInstance().reportUserAge(activity, stranger, 20, channel);
        settle();
        // The server refuses a token it does not know, and that refusal prompts again.
        assertEquals(2, channel.prompts);
    }

    /** A channel that only counts its real-name prompts. */
    private static class RealNameCounter extends BaseUnionSdk {
        int prompts;

        @Override
        public void showChannelRealNameUI() {
            prompts++;
        }

        /**
         * The test reads only prompts, so login, pay and logout are left empty.
         */
        @Override
        public void login(Context context, UnionCallBack callBack) {
        }

        @Override
        public void pay(Activity context, UnionPayInfo unionPayInfo, UnionCallBack callBack) {
        }

        @Override
        public void setLogoutCallBack(UnionCallBack logoutCallBack) {
        }
    }
}
