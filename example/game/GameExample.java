/*
 * The start: does the game's part, and no more, against stubs/ (the Xiaomi game SDK stand-in and
 * the union server replacement) inside Robolectric's Android host, printing each callback's result.
 * Not a test: `mvn test` leaves it out; the README gives the command that runs it.
 */
package game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.evdelix.channel_base.bean.UnionPayInfo;
import com.evdelix.channel_base.interfaces.UnionCallBack;
import com.evdelix.xiaomi_sdk_evdelix.UnionXiaoMiSdk;
import com.seldalor.base_api.bean.SdkUserInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unionserver.UnionServer;

@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        // The age 25 is stored against the same uid that the later print reads back through ageOf.
        UnionServer server = UnionServer.shared();
        String uid = MiCommplatform.getInstance().getUid();
        server.setAge(uid, 25);
        // Android has created XiaoMiAppApplication from the manifest; this is the game's activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onCreate, the logout handler and init run in that order before login, as a game would
        // call them.
        UnionXiaoMiSdk sdk = UnionXiaoMiSdk.getInstance();

        sdk.onCreate(activity);
        sdk.setLogoutCallBack(new Printer("logout handler"));
        sdk.init(activity);
        // init registers over a socket outside this thread, so the loop keeps idling until the
        // server lists at least one app.
        while (server.registeredApps().isEmpty()) {
            idle();
        }
        System.out.println("init: socket registered " + server.registeredApps());

        Printer login = new Printer("login");
        sdk.login(activity, login);
        // await keeps idling the main looper, because the HTTP answers that BHttpUtil posts there
        // only run while it is idled.
        login.await();
        // Login must have ended in onSuccess with an SdkUserInfo, since onFailure leaves data
        // null.
        SdkUserInfo user = (SdkUserInfo) login.data;
        System.out.println("union user: access token " + user.getAccess_token());
        // onLoginRsp caches the user in CacheManager, and the loop then waits until the server has
        // seen a post to indulge/age, the path of REPORT_AGE.
        sdk.onLoginRsp(activity, user);
        while (server.hits("indulge/age") == 0) {
            idle();
        }
        System.out.println("real name: Xiaomi answered, the union server now holds age " + server.ageOf(uid));

        sdk.uploadUserData(activity, new JSONObject().put("action", 1).put("roleID", "r1001").put("roleLevel", "12")
                .put("roleName", "Alice").put("serverID", "s1").put("serverName", "Server 1"));
        UnionPayInfo payInfo = new UnionPayInfo();
        payInfo.setProductName("60 gems");
        payInfo.setProductDesc("A pouch of 60 gems");
        // totleChange is in fen, so 600 is an order of 6.00 yuan.
        payInfo.setTotleChange(600);
        Printer pay = new Printer("pay");
        sdk.pay(activity, payInfo, pay);
        pay.await();
        System.out.println("order placed: " + server.lastOrder());

        // In BaseUnionSdk.logout the given callback runs first and then the handler set before
        // init.
        sdk.logout(activity, new Printer("logout"));
        sdk.exit(activity, new Printer("exit"));
        sdk.onActivityResult(0, Activity.RESULT_OK, null);
        sdk.onDestroy(activity);
    }

    /**
     * Runs the tasks queued on the main looper, such as the callbacks that BHttpUtil posts, then
     * sleeps 10 ms before the caller checks its condition again.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        SystemClock.sleep(10);
    }

    /** Prints what a callback hears. */
    private static class Printer implements UnionCallBack<Object> {
        private final String name;
        /**
         * volatile, so a write from whichever thread runs a callback is seen by the await loop.
         */
        private volatile boolean done;
        /**
         * Only onSuccess sets this, so it stays null after a failure.
         */
        Object data;

        Printer(String name) {
            this.name = name;
        }

        @Override
        public void onSuccess(Object data) {
            this.data = data;
            done = true;
            System.out.println(name + ": onSuccess " + data);
        }

        @Override
        public void onFailure(int code, String msg) {
            done = true;
            System.out.println(name + ": onFailure " + code + " " + msg);
        }

        /**
         * Returns once either callback has run, and it has no time limit.
         */
        Printer await() {
            while (!done) {
                idle();
            }
            return this;
        }
    }
}
