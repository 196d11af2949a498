/*
 * One label a taxiu post can carry.
 */
package com.garlaren.taxiu.bean;

public class TaxiuLableBean {

    public String SHOW_TIP_ID;
    public String TIP;
}
