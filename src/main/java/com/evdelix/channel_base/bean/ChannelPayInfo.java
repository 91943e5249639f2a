/*
 * Holds one server order in the shape a channel payment takes: the amount as text, the out-trade
 * number, the product text and a callback address, next to totleChange as an int. Only amount,
 * outTradeNo and totleChange can be read back here; the other fields have setters only.
 */
package com.evdelix.channel_base.bean;

/**
 * A server order as the channel pays it.
 */
public class ChannelPayInfo {
    private String amount;
    private String callBackUrl;
    private String outTradeNo;
    private String productDesc;
    private String productName;
    private int totleChange;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getTotleChange() {
        return totleChange;
    }

    public void setTotleChange(int totleChange) {
        this.totleChange = totleChange;
    }
}
