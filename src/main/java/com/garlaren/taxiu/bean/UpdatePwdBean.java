/*
 * Carries a user id with the old and new password as strings.
 */
package com.garlaren.taxiu.bean;

public class UpdatePwdBean {
    public String USER_ID;
    public String OLD_PASSWORD;
    public String NEW_PASSWORD;
}
