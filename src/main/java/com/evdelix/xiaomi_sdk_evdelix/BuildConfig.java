package com.evdelix.xiaomi_sdk_evdelix;

/**
 * 自动生成
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.evdelix.xiaomi_sdk_evdelix";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.evdelix.xiaomi_sdk_evdelix";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "xiaomi_newMemberOnline";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_channel = "xiaomi_new";
  public static final String FLAVOR_env = "online";
  public static final String FLAVOR_isMember = "member";
}
