/*
 * Covers logout, exit and the activity lifecycle hooks of the SDK singleton. Logout must answer
 * both its own callback and the handler given to setLogoutCallBack, and afterwards pay stays
 * silent. Exit ends a server play session only for a logged-in user. onCreate writes the
 * permission flag into shared preferences.
 */
package com.evdelix.xiaomi_sdk_evdelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;

import com.evdelix.channel_base.bean.UnionPayInfo;

import org.junit.Test;

public class LogoutExitTest extends SdkTestBase {

    @Test
    public void setLogoutCallBackRejectsNull() {
        try {
            sdk.setLogoutCallBack(null);
            // fail throws AssertionError, an Error, so the catch below cannot swallow a missing
            // throw.
            fail();
        } catch (RuntimeException e) {
            assertEquals("UnionSDK logout fail,UnionCallBack can not be null", e.getMessage());
        }
    }

    @Test
    public void logoutEndsTheLoginAndTellsBackAndTheHandler() {
        Result handler = new Result();
        sdk.setLogoutCallBack(handler);
        loginWithAge(30);
        Result back = new Result();
        sdk.logout(activity, back);
        // Both are checked with no looper run in between, so logout must answer both at once.
        assertTrue(back.done);
        assertTrue(handler.done);

        Result pay = new Result();
        sdk.pay(activity, new UnionPayInfo(), pay);
        settle();
        // After logout, pay neither answers nor asks pay/switch, just as before login.
        assertFalse(pay.done);
        assertEquals(0, server.hits("pay/switch"));
    }

    @Test
    public void exitEndsThePlaySessionOnlyWhenLoggedIn() {
        Result back = new Result();
        sdk.exit(activity, back);
        // Exit answers the game even without a login, but sends no play_end.
        assertTrue(back.done);
        settle();
        assertEquals(0, server.hits("indulge/play_end"));

        loginWithAge(30);
        sdk.exit(activity, new Result());
        await(() -> server.playSessionsEnded(xiaomi.getUid()) == 1);
    }

    @Test
    public void onCreateStoresThePermissionFlagAndTheHooksRun() {
        sdk.onCreate(activity);
        // true is only the default for a missing key, so this passes only if onCreate wrote false.
        assertFalse(activity.getSharedPreferences("dlhm_preferences", Context.MODE_PRIVATE)
                .getBoolean("permission_can_request", true));
        sdk.onStart(activity);
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onDestroy(activity);
        // The remaining hooks must only run without throwing; onActivityResult gets a null Intent.
        sdk.onActivityResult(1, Activity.RESULT_OK, null);
    }
}
