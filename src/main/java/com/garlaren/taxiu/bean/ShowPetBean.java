/*
 * Pet profile: owner USER_ID and NICKNAME, the codes PET_TYPE_ID, CATEGORY and GENDER, age as
 * MONTH_NUM and DAY_NUM, and a DAY_LIST of DayBean entries.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

/**
 * 晒宠物
 */

public class ShowPetBean {
    /**
     * CURREN_TTIME : 2019-04-12 09:18:52
     * MONTH_NUM : 11
     * PET_TYPE_ID : 1
     * DAY_NUM : 356
     * CATEGORY : 1
     * GENDER : 1
     * SORT : 0
     * CREATETIME : 2018-05-30 14:41:08
     * USER_ID : 29
     * PET_ID : 48
     * BIRTHDAY : 2018-06-29
     * STATUS : 1
     * SYSTEM_TTIME : 2018-05-30
     */

    public String CURREN_TTIME;
    public int MONTH_NUM;
    public int PET_TYPE_ID;
    public int DAY_NUM;
    public int CATEGORY;
    public int GENDER;
    public int SORT;
    public String CREATETIME;
    public String NICKNAME;
    public String USER_ID;
    public int PET_ID;
    public String BIRTHDAY;
    public int STATUS;
    public String SYSTEM_TTIME;
    public String LOGO;

    public List<DayBean> DAY_LIST;

}
