/*
 * One pet health record with pet and user ids, first and update times, and remind, first and check
 * flags. Every field is a String, the flags included.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

/**
 * 免疫
 */
public class HealthDewormBean implements Serializable {
    public String PET_ID;
    public String USER_ID;
    public String FIRST_TIME;
    public String UP_TIME;
    public String IS_REMIND;
    public String IS_FIRST;
    public String IS_CHECK;
    public String CATEGORY;//类型：0.补打疫苗、1.驱虫、2.驱体外虫
    public String KIND;

}
