package com.evdelix.xiaomi_sdk;

/**
 * 自动生成
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evdelix.xiaomi_sdk";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.evdelix.xiaomi_sdk";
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

}
