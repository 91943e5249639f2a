/*
 * Tests the MSA OAID Binder proxy against an in-process Binder that answers transactions the way a
 * device service would. A working service reports support and gives its OAID. When the service
 * writes an exception, the proxy answers false and null instead of throwing.
 */
package com.xiaomi.onetrack.util.oaid.msa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsaIdInterfaceTest {

    /** The device's MSA service, answering as a Binder service does; with no OAID it throws. */
    private static Binder service(final String oaid) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the proxy wrote this descriptor first, so a wrong descriptor fails
                // the test.
                data.enforceInterface("com.bun.lib.MsaIdInterface");
                if (oaid == null) {
                    reply.writeException(new SecurityException("OAID service unavailable"));
                } else if (code == 2) {
                    reply.writeNoException();
                    reply.writeInt(1);
                } else {
                    reply.writeNoException();
                    reply.writeString(oaid);
                }
                return true;
            }
        };
    }

    @Test
    public void aSupportingServiceGivesItsOaid() {
        MsaIdInterface msa = new MsaIdInterface.Stub.Proxy(service("4f1c2a7e-oaid"));
        assertTrue(msa.isSupported());
        assertEquals("4f1c2a7e-oaid", msa.getOaid());
        assertFalse(msa.isLimited());
    }

    @Test
    public void aFailingServiceGivesFalseAndNull() {
        MsaIdInterface msa = new MsaIdInterface.Stub.Proxy(service(null));
        // The exception written in the reply turns into false and null.
        assertFalse(msa.isSupported());
        assertNull(msa.getOaid());
    }
}
