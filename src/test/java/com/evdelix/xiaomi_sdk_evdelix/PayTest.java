/*
 * Drives uploadUserData and pay against the test server and the Xiaomi pay object. pay shows a
 * progress dialog, asks pay/switch, then places an order on pay/order, and hands its order_sn and
 * amount to miUniPay. The code miUniPay returns decides which callback the game gets, if any. The
 * last uploaded role goes into the order form. Dialogs and toasts are read through Robolectric
 * shadows.
 */
package com.evdelix.xiaomi_sdk_evdelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evdelix.channel_base.bean.UnionGameInfo;
import com.evdelix.channel_base.bean.UnionPayInfo;
import com.evdelix.channel_base.common.CacheManager;
import com.seldalor.base_api.bean.SdkUserInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends SdkTestBase {

    /**
     * Returns the callback without waiting, so a test can check the dialog or that no answer came;
     * 600 here reaches Xiaomi as 6.
     */
    private Result pay(int fen) {
        UnionPayInfo payInfo = new UnionPayInfo();
        payInfo.setProductName("60 gems");
        payInfo.setProductDesc("A pouch of 60 gems");
        payInfo.setTotleChange(fen);
        Result pay = new Result();
        sdk.pay(activity, payInfo, pay);
        return pay;
    }

    /**
     * The role id is "r" plus the action, so a test can tell which upload the SDK kept.
     */
    private void uploadRole(int action) throws JSONException {
        sdk.uploadUserData(activity, new JSONObject().put("action", action).put("roleID", "r" + action)
                .put("roleName", "Alice").put("serverID", "s1").put("serverName", "Server 1"));
    }

    @Test
    public void uploadUserDataReplacesTheRoleUnlessAction4() throws JSONException {
        uploadRole(1);
        UnionGameInfo gameInfo = CacheManager.getInstance().getGameInfo();
        assertEquals("r1", gameInfo.getRole_id());
        // Action 1 stores a new game info; the level, absent from the JSON, becomes an empty
        // string.
        assertEquals("", gameInfo.getRole_level());
        uploadRole(4);
        // Action 4 leaves the stored object in place, checked by identity.
        assertSame(gameInfo, CacheManager.getInstance().getGameInfo());
    }

    @Test
    public void payPlacesTheOrderAndXiaomiAnswersUnpaid() throws JSONException {
        SdkUserInfo user = loginWithAge(30);
        uploadRole(1);
        Result pay = pay(600);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pay.await();
        // Xiaomi's default answer -18003 fails the pay with code 20, appends the code to the msg
        // and closes the dialog.
        assertEquals(Integer.valueOf(20), pay.code);
        assertEquals("支付失败 : -18003", pay.msg);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Map<String, String> order = server.lastOrder();
        // The order form carries the login token, the xiaomi_new platform and the uploaded role's
        // id and server name.
        assertEquals(user.getAccess_token(), order.get("access_token"));
        assertEquals("xiaomi_new", order.get("platform_id"));
        assertEquals("r1", order.get("role_id"));
        assertEquals("Server 1", order.get("server_name"));
        MiBuyInfo buyInfo = xiaomi.getLastBuyInfo();
        // Xiaomi gets the server's order_sn as its order id, a fixed pay_type=38 as user info and
        // 600 divided by 100.
        assertEquals(order.get("order_sn"), buyInfo.getCpOrderId());
        assertEquals("pay_type=38", buyInfo.getCpUserInfo());
        assertEquals(6, buyInfo.getAmount());
    }

    @Test
    public void xiaomiPayAnswersReachTheGameOrNot() {
        loginWithAge(30);
        xiaomi.setPayAnswer(0);
        assertEquals(0, pay(600).await().data);
        xiaomi.setPayAnswer(-1);
        // -1 fails with the bare message, unlike -18003, whose message carries the code.
        assertEquals("支付失败 ", pay(600).await().msg);
        // -18004 and -18006 give the game no callback at all, even after settle.
        for (int silent : new int[]{-18004, -18006}) {
            xiaomi.setPayAnswer(silent);
            Result pay = pay(600);
            settle();
            assertFalse(pay.done);
        }
        // Each of the four payments placed an order before Xiaomi answered.
        assertEquals(4, server.hits("pay/order"));
    }

    @Test
    public void payBeforeLoginReturnsAtOnce() {
        Result pay = pay(600);
        settle();
        assertFalse(pay.done);
        // Without a login, pay stops before any request and never answers.
        assertEquals(0, server.hits("pay/switch"));
    }

    @Test
    public void refusedOrderIsToastedAndFails() {
        loginWithAge(30);
        // Amount 0 is below the server's minimum of 1, so pay/order is refused; the msg is both
        // toasted and sent with code 20.
        Result pay = pay(0).await();
        assertEquals(Integer.valueOf(20), pay.code);
        assertEquals("金额错误", pay.msg);
        assertEquals("金额错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedSwitchFailsAndHidesTheDialog() {
        loginWithAge(30);
        // reset forgets the login token, so pay/switch is refused with ret 0. That code and msg
        // reach the game, the dialog closes and no order is placed.
        server.reset();
        Result pay = pay(600).await();
        assertEquals(Integer.valueOf(0), pay.code);
        assertEquals("token无效", pay.msg);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, server.hits("pay/order"));
    }
}
