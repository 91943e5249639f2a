/*
 * Shared Robolectric setup for the SDK tests. Before each test the process-wide server and Xiaomi
 * object are reset, an Activity is set up, and the SDK singleton is logged out. The SDK answers on
 * the main looper and over HTTP, so tests poll with await, which idles the looper between checks.
 * settle waits until only the WebSocket call is left running. Result records one callback's
 * answer, and loginWithAge runs init, login and onLoginRsp in the game's order.
 */
package com.evdelix.xiaomi_sdk_evdelix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.evdelix.channel_base.interfaces.UnionCallBack;
import com.seldalor.base_api.bean.SdkUserInfo;
import com.seldalor.common_utils.HmLogUtils;
import com.seldalor.http_common.BHttpUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unionserver.UnionServer;

/** The game's side: a fresh server state, Xiaomi stand-in and activity for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * Both are singletons kept across tests, so setUpGame must clear what an earlier test left in
     * them.
     */
    protected final UnionXiaoMiSdk sdk = UnionXiaoMiSdk.getInstance();
    protected final MiCommplatform xiaomi = MiCommplatform.getInstance();
    protected UnionServer server;
    protected Activity activity;

    @Before
    public void setUpGame() throws IOException {
        server = UnionServer.shared();
        // shared hands every test the same server, so its maps and flags are cleared here.
        server.reset();
        xiaomi.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Logging out with no callback drops any login an earlier test left in the singleton.
        sdk.logout(activity, null);
    }

    /** Runs the main looper until condition holds, for at most five seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        // A condition that already holds costs no looper run. Otherwise each pass fails with
        // "timed out" past the deadline, runs the pending main-looper tasks, then sleeps 10 ms so
        // HTTP threads can move on.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    /** Runs the main thread until no HTTP call but the WebSocket is left running. */
    protected static void settle() {
        // The WebSocket opened by init stays open, so a call on /socket does not count as busy.
        BooleanSupplier quiet = () -> BHttpUtil.getClient().dispatcher().runningCalls().stream()
                .allMatch(call -> call.request().url().encodedPath().equals("/socket"));
        // Idling the looper can run callbacks that start new calls, so this repeats until the
        // calls are still quiet right after an idle.
        do {
            await(quiet);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!quiet.getAsBoolean());
    }

    protected static boolean logged(String text) {
        // Matches the text as a substring of any line logged under the SDK's tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(HmLogUtils.TAG)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** init, login and onLoginRsp as the game runs them; the Xiaomi uid has the given age. */
    protected SdkUserInfo loginWithAge(Integer age) {
        // With a null age the uid has no real-name data on the server.
        if (age != null) {
            server.setAge(xiaomi.getUid(), age);
        }
        sdk.init(activity);
        Result login = new Result();
        sdk.login(activity, login);
        SdkUserInfo user = (SdkUserInfo) login.await().data;
        sdk.onLoginRsp(activity, user);
        // With an age, the SDK's age report marks the end; without one no report comes, so it
        // waits for the log line instead.
        await(() -> age == null ? logged("authLogin xiaomi result") : server.hits("indulge/age") == 1);
        return user;
    }

    /** A callback that keeps what it heard. */
    protected static class Result implements UnionCallBack<Object> {
        /**
         * volatile so await sees a callback that ran on another thread.
         */
        volatile boolean done;
        Object data;
        Integer code;
        String msg;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }

        Result await() {
            // Returns once either callback ran; data, code and msg are read only after that.
            SdkTestBase.await(() -> done);
            return this;
        }
    }
}
