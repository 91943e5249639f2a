package com.evdelix.channel_base.constants;

/**
 * Every union server address, built from one base: the system property union.base.url, or the
 * production base.
 */
public class UrlConstants {
    /**
     * Read once, when the class loads: setting union.base.url later changes nothing. The base must
     * end in "/", because each path is appended directly.
     */
    public static final String BASE_URL = System.getProperty("union.base.url", "https://union.evdelix.com/");
    /** The same base as ws: (or wss: for https). */
    public static final String WEB_SOCKET_URL = BASE_URL.replaceFirst("^http", "ws") + "socket";
    public static final String EXCHANGE_AD_ID = BASE_URL + "ad/exchange";
    public static final String AUTH_LOGIN = BASE_URL + "login/xiaomi";
    public static final String XIAOMI_ADULT = BASE_URL + "xiaomi/adult";
    public static final String SWITCH_PAYMENT = BASE_URL + "pay/switch";
    public static final String PAY_ORDER = BASE_URL + "pay/order";
    public static final String CHECK_INDULGE = BASE_URL + "indulge/check";
    public static final String REPORT_PLAY_END = BASE_URL + "indulge/play_end";
    public static final String REPORT_AGE = BASE_URL + "indulge/age";
}
