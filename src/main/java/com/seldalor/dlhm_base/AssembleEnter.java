/*
 * Gives the app's Application one shared entry point into the base. onApplicationCreate logs the
 * package name. openApplicationLife registers a lifecycle listener that logs each activity's
 * creation, start, resume, pause, stop and destruction by local class name; saving instance state
 * is not logged.
 */
package com.seldalor.dlhm_base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.seldalor.common_utils.HmLogUtils;

/**
 * The base's entry from the app's Application.
 */
public class AssembleEnter {
    private static final AssembleEnter mInstance = new AssembleEnter();

    public static AssembleEnter share() {
        return mInstance;
    }

    public void onApplicationCreate(Application application) {
        HmLogUtils.d("onApplicationCreate " + application.getPackageName());
    }

    public void openApplicationLife(Application application) {
        // Each call registers a new listener and nothing here unregisters it, so calling this
        // twice logs every event twice.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                HmLogUtils.d("onActivityCreated " + activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                HmLogUtils.d("onActivityStarted " + activity.getLocalClassName());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                HmLogUtils.d("onActivityResumed " + activity.getLocalClassName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                HmLogUtils.d("onActivityPaused " + activity.getLocalClassName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                HmLogUtils.d("onActivityStopped " + activity.getLocalClassName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                HmLogUtils.d("onActivityDestroyed " + activity.getLocalClassName());
            }
        });
    }
}
