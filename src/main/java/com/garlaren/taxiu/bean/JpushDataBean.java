/*
 * Carries a push message with every field typed as String, each private behind a matching getter
 * and setter. JpushNews uses the same keys but reads CATEGORY, MODULE_ID, NEWS_ID, STATUS and TYPE
 * as int and adds a URL. This form accepts those values as any text, without parsing.
 */
package com.garlaren.taxiu.bean;

public class JpushDataBean {

    /**
     * Ids and codes are kept as strings here, so assignment never parses them and non-numeric text
     * is stored as given.
     */
    private String CATEGORY;
    private String CONTENT;
    private String CREATETIME;
    private String LOGO;
    private String MODULE_ID;
    private String NEWS_ID;
    /**
     * News is a separate key from NEWS_ID, and anything that matches fields by exact name treats
     * them as two distinct fields.
     */
    private String News;
    private String STATUS;
    private String TITLE;
    private String TYPE;
    /**
     * USER_IDS is a single String, so several ids, if sent, stay together in one text value.
     */
    private String USER_IDS;

    public String getCATEGORY() {
        return CATEGORY;
    }

    public void setCATEGORY(String CATEGORY) {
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

    public String getMODULE_ID() {
        return MODULE_ID;
    }

    public void setMODULE_ID(String MODULE_ID) {
        this.MODULE_ID = MODULE_ID;
    }

    public String getNEWS_ID() {
        return NEWS_ID;
    }

    public void setNEWS_ID(String NEWS_ID) {
        this.NEWS_ID = NEWS_ID;
    }

    /**
     * Accessor names follow the field names exactly, including the mixed-case News.
     */
    public String getNews() {
        return News;
    }

    public void setNews(String News) {
        this.News = News;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getUSER_IDS() {
        return USER_IDS;
    }

    public void setUSER_IDS(String USER_IDS) {
        this.USER_IDS = USER_IDS;
    }
}
