/*
 * The typed form of a push message, with the same keys as JpushDataBean plus URL, each behind a
 * getter and setter. CATEGORY, MODULE_ID, NEWS_ID, STATUS and TYPE are primitive int. An unset
 * value therefore reads as 0 rather than null, and 0 cannot be told apart from a missing value.
 */
package com.garlaren.taxiu.bean;

public class JpushNews {

    public int CATEGORY;
    private String CONTENT;
    private String CREATETIME;
    private String LOGO;
    public int MODULE_ID;
    private int NEWS_ID;
    private int STATUS;
    private String TITLE;
    private int TYPE;
    /**
     * Only this form of the message has URL; JpushDataBean has no such field.
     */
    public String URL;
    /**
     * USER_IDS stays a String, even though the other ids in this class are int.
     */
    private String USER_IDS;

    /**
     * The int getters return primitives, so they never return null; a value that was never set
     * comes back as 0.
     */
    public int getCATEGORY() {
        return CATEGORY;
    }

    public void setCATEGORY(int CATEGORY) {
        this.CATEGORY = CATEGORY;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public String getLOGO() {
        return LOGO;
    }

    public void setLOGO(String LOGO) {
        this.LOGO = LOGO;
    }

    public int getMODULE_ID() {
        return MODULE_ID;
    }

    public void setMODULE_ID(int MODULE_ID) {
        this.MODULE_ID = MODULE_ID;
    }

    public int getNEWS_ID() {
        return NEWS_ID;
    }

    public void setNEWS_ID(int NEWS_ID) {
        this.NEWS_ID = NEWS_ID;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getUSER_IDS() {
        return USER_IDS;
    }

    public void setUSER_IDS(String USER_IDS) {
        this.USER_IDS = USER_IDS;
    }
}
