package brivoria;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.wzjh.shmy.mi";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "acme_xiaomi_newWithUpdateWithApplicationWithAgreementSplashOnlineApp";
    public static final String FLAVOR_app = "acme_xiaomi_new";
    public static final String FLAVOR_application = "withApplication";
    public static final String FLAVOR_dex = "app";
    public static final String FLAVOR_env = "online";
    public static final String FLAVOR_splash = "withAgreementSplash";
    public static final String FLAVOR_switch = "withUpdate";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
