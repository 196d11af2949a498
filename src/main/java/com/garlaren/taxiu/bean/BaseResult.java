/*
 * The reply envelope of every service call: code 0 (or 10000, success without data) means success,
 * any other code carries the reason in msg. A few replies add PHONE, STATUS, score or
 * redPacketAmount beside data.
 */
package com.garlaren.taxiu.bean;

public class BaseResult<T> {

    public int code;

    public String msg;

    public T data;

    public String PHONE;  //支付密码验证码发送到的手机号

    public String STATUS;

    public int score;  //积分余额

    public double redPacketAmount;  //红包余额
}
