/*
 * Application entry that, after MultiDexApplication's own setup, calls AssembleEnter's
 * onApplicationCreate and then openApplicationLife.
 */
package com.evdelix.xiaomi_sdk_evdelix;

import android.support.multidex.MultiDexApplication;

import com.seldalor.dlhm_base.AssembleEnter;

public class XiaoMiAppApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AssembleEnter.share().onApplicationCreate(this);
        AssembleEnter.share().openApplicationLife(this);
    }
}
