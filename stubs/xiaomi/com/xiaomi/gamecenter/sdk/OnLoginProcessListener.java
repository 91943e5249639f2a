/*
 * Stand-in for the Xiaomi game center SDK (a sign-in and billing service that is not rebuilt here):
 * the login listener, as the adapter calls it.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo miAccountInfo);
}
