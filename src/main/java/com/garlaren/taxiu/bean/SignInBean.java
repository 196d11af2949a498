/*
 * Sign-in screen data: the user's SignInInfoBean summary plus the list of SignInDayBean day
 * records.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class SignInBean {
    public SignInInfoBean signInfo;
    public List<SignInDayBean> signInDayList;
}
