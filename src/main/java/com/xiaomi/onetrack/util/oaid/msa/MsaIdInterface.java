/*
 * Client-side Binder proxy that asks a remote MSA identifier service for the device's OAID and
 * whether the service supports it. A caller wraps an IBinder obtained elsewhere in Proxy. Each
 * remote query writes the interface token, makes a blocking transact with a fixed code, rethrows
 * any remote-side exception through readException, and then reads the reply. Errors are caught, so
 * callers get false or null instead of an exception.
 */
package com.xiaomi.onetrack.util.oaid.msa;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface MsaIdInterface extends IInterface {
    String getOaid();

    boolean isLimited();

    boolean isSupported();

    public static abstract class Stub extends Binder implements MsaIdInterface {
        public static class Proxy implements MsaIdInterface {
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isSupported() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    // Transaction code 2 is the support query; flag 0 makes the call wait for the
                    // reply.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // The service encodes the boolean as an int, and any nonzero value counts as
                    // supported.
                    if (_reply.readInt() != 0) {
                        _reply.recycle();
                        _data.recycle();
                        _result = true;
                    } else {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable th) {
                    _reply.recycle();
                    _data.recycle();
                    th.printStackTrace();
                }
                return _result;
            }

            @Override
            public boolean isLimited() {
                // Answered locally without contacting the service, so this proxy always reports
                // false.
                return false;
            }

            @Override
            public String getOaid() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    // Transaction code 3 returns the OAID string; a dead binder or a remote
                    // exception leaves the result null.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } catch (Throwable th) {
                    _result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
