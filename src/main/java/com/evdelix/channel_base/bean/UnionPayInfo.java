/*
 * Holds an order as the game places it, and ChannelPayManager sends its amount, product text,
 * access token and platform_id to the union server.
 */
package com.evdelix.channel_base.bean;

/**
 * The game's order: totleChange is in fen.
 */
public class UnionPayInfo {
    private String productName;
    private String productDesc;
    /**
     * The amount is in fen: 600 is 6.00 yuan. It goes out unchanged as the amount field of both
     * the payment switch and the order.
     */
    private int totleChange;
    /**
     * ChannelPayManager.pay sends this as the order's access_token. switchPayment instead takes
     * the token from the SdkUserInfo it is given.
     */
    private String accessToken;
    private String platform_id;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getTotleChange() {
        return totleChange;
    }

    public void setTotleChange(int totleChange) {
        this.totleChange = totleChange;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }
}
