/*
 * Checks start-up and init of the Xiaomi channel SDK against the shared test server. The
 * manifest's application class must log its own creation and the activity lifecycle. init must
 * register the package over the socket and store the ad id from ad/exchange, and it must still
 * finish when the server cuts every request off.
 */
package com.evdelix.xiaomi_sdk_evdelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evdelix.channel_base.utils.ChannelSpecialUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartAndInitTest extends SdkTestBase {

    @Test
    public void appStartsFromManifestAndLogsActivityLifecycle() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof XiaoMiAppApplication);
        assertTrue(logged("onApplicationCreate com.wzjh.shmy.mi"));
        assertTrue(logged("onActivityCreated"));
        assertTrue(logged("onActivityResumed"));
    }

    @Test
    public void initRegistersTheAppAgreesAndKeepsTheAdId() {
        sdk.init(activity);
        await(() -> server.registeredApps().contains("com.wzjh.shmy.mi"));
        // The test server answers "mi_ad_" plus the form's type, so "mi_ad_0" shows init asked for
        // type 0.
        await(() -> "mi_ad_0".equals(ChannelSpecialUtils.getEvdelixChannelAdId(activity)));
        await(() -> logged("socket message: registered com.wzjh.shmy.mi"));

        // A second init registers over the socket again, yet ad/exchange stays at one hit.
        sdk.init(activity);
        await(() -> server.registeredApps().size() == 2);
        assertEquals(1, server.hits("ad/exchange"));

        Result login = new Result();
        sdk.login(activity, login);
        // A null code means onFailure never ran; login succeeded once init had run.
        assertNull(login.await().code);
    }

    @Test
    public void initGoesOnWhenTheServerDoesNotAnswer() {
        server.setDown(true);
        sdk.init(activity);
        await(() -> logged("wm get onFailure=网络异常"));
        assertEquals("", ChannelSpecialUtils.getEvdelixChannelAdId(activity));
    }
}
