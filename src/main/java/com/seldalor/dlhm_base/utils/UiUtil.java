/*
 * Keeps at most one shown progress dialog in a static field. A show while one is showing does
 * nothing, and hide dismisses the dialog and forgets it.
 */
package com.seldalor.dlhm_base.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One indeterminate progress dialog at a time.
 */
public class UiUtil {
    private static ProgressDialog mProgressDialog;

    public static void showProgressDialog(Activity activity) {
        // A dialog that exists but is no longer showing gets replaced by a new one for the given
        // activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public static void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field lets the next show create a fresh dialog.
            mProgressDialog = null;
        }
    }
}
