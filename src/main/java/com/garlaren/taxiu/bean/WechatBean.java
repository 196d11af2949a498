/*
 * The WeChat Pay request parameters the server signs for an order.
 */
package com.garlaren.taxiu.bean;

public class WechatBean {

    public String APPID;
    public String MCHID;  //商户号
    public String PRE_PAYID;
    public String NONCE_STR;
    public String TIMESTAMP;
    public String PACKAGE;
    public String SIGN;
}
