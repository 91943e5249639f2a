/*
 * Stand-in for the Xiaomi game center SDK (a sign-in and billing service that is not rebuilt here):
 * the pay listener, as the adapter calls it.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
