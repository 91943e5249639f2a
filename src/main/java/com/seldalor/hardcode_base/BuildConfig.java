package com.seldalor.hardcode_base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  @Deprecated
  public static final String APPLICATION_ID = "com.seldalor.hardcode_base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "evdelix_xiaomi_newWithUpdateWithApplicationWithAgreementSplashOnlineApp";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_app = "evdelix_xiaomi_new";
  public static final String FLAVOR_application = "withApplication";
  public static final String FLAVOR_dex = "app";
  public static final String FLAVOR_env = "online";
  public static final String FLAVOR_splash = "withAgreementSplash";
  public static final String FLAVOR_switch = "withUpdate";
  public static final String LIBRARY_PACKAGE_NAME = "com.seldalor.hardcode_base";
}
