/*
 * One pet from the pet list, Serializable for Java serialization. PET_ID is an int here, while
 * HealthVaccineBean keeps PET_ID as a String.
 */
package com.garlaren.taxiu.bean;

import java.io.Serializable;

//宠物列表接口
public class PetBean implements Serializable {

    public String LOGO;
    public int GENDER;
    public int STATUS;
    public String BIRTHDAY;
    public String NICKNAME;
    public int SORT;
    public String USER_ID;
    public int PET_ID;
    public String CREATETIME;
    public int PET_TYPE_ID;
    public String PET_TYPE_NAME;
    //宠物品种的类型ID
    public int CATEGORY;
}
