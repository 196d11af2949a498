/*
 * Registration result carrying only the new USER_ID, as a String.
 */
package com.garlaren.taxiu.bean;

public class RegisterBean {

    /**
     * USER_ID : 27
     */

    public String USER_ID;
}
