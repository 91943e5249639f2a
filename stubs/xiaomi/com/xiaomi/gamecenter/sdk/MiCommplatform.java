/*
 * Stand-in for the Xiaomi game center SDK (a sign-in and billing service that is not rebuilt here).
 * miLogin is refused with -102 until onUserAgreed; then it answers 0 with the account of the uid it
 * holds and a fresh session id, or the answer a test set. miUniPay answers unpaid (-18003) unless a
 * test's own call set another answer, and keeps the last MiBuyInfo for a test to read.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final int LOGIN_SUCCESS = 0;
    private static final int LOGIN_NOT_AGREED = -102;
    private static final int PAY_FAILED = -18003;

    private static final MiCommplatform mInstance = new MiCommplatform();
    private final String mUid = "2882303761517";
    private boolean mUserAgreed;
    private int mLoginAnswer = LOGIN_SUCCESS;
    private int mPayAnswer = PAY_FAILED;
    private MiBuyInfo mLastBuyInfo;

    public static MiCommplatform getInstance() {
        return mInstance;
    }

    public void onUserAgreed(Activity activity) {
        mUserAgreed = true;
    }

    /**
     * Answers at once on the calling thread with no sign-in screen, unlike the real SDK, which
     * answers after its own login UI.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (!mUserAgreed) {
            listener.finishLoginProcess(LOGIN_NOT_AGREED, null);
        } else if (mLoginAnswer != LOGIN_SUCCESS) {
            listener.finishLoginProcess(mLoginAnswer, null);
        } else {
            listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo(mUid, UUID.randomUUID().toString()));
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        mLastBuyInfo = buyInfo;
        listener.finishPayProcess(mPayAnswer);
    }

    /** The uid a successful login answers. */
    public String getUid() {
        return mUid;
    }

    /** For a test: the code the next logins answer once the user agreed. */
    public void setLoginAnswer(int code) {
        mLoginAnswer = code;
    }

    /** For a test: the code the next payments answer (0 pays). */
    public void setPayAnswer(int code) {
        mPayAnswer = code;
    }

    public MiBuyInfo getLastBuyInfo() {
        return mLastBuyInfo;
    }

    /** For a test: back to a fresh install (not agreed, default answers). */
    public void reset() {
        mUserAgreed = false;
        mLoginAnswer = LOGIN_SUCCESS;
        mPayAnswer = PAY_FAILED;
        mLastBuyInfo = null;
    }
}
