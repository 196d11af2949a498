/*
 * Holds a single phone number string in Phone.
 */
package com.garlaren.taxiu.bean;

public class VerifyCodeBean {

    public String Phone;
}
