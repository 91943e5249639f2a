package com.seldalor.base_api.bean;

/**
 * The union user: whoever parses the login answer sets its access token.
 */
public class SdkUserInfo {
    /**
     * Null until set; a union call then posts the text "null".
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
