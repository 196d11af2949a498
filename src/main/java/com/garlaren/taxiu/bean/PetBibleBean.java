/*
 * One list entry with a name, logo, URL, sort order, status and its PET_TREASURE_ID.
 */
package com.garlaren.taxiu.bean;

public class PetBibleBean {

    public String NAME;
    public int SORT;
    public int STATUS;
    public String CREATETIME;
    public String LOGO;
    public String URL;
    public int PET_TREASURE_ID;

}
