/*
 * Holds one pet health record with up to four dose slots, each made of a status, a time and a flag
 * stored as strings. It is Serializable, so the whole record can go through Java serialization.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

public class HealthVaccineBean implements Serializable {
    /**
     * These are status codes stored as strings, so compare them with equals rather than ==.
     */
    public static final String HEALTH_STATUS_NO = "0";
    public static final String HEALTH_STATUS_YET = "1";
    public static final String HEALTH_STATUS_ALREADY = "2";

    public String IS_REMIND;
    public String IS_CHECK;
    public String CATEGORY;
    public String USER_ID;
    public String PET_ID;
    public String UP_TIME;

    public String FIRST_STATUS;
    public String FIRST_TIME;
    public String FIRST_TIME_FLAG;


    public String SECOND_STATUS;
    public String SECOND_TIME;
    public String SECOND_TIME_FLAG;


    public String THREE_STATUS;
    public String THREE_TIME;
    public String THREE_TIME_FLAG;


    public String FOUR_STATUS;
    public String FOUR_TIME;
    public String FOUR_TIME_FLAG;
}
