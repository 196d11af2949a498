/*
 * One dated entry with content, a logo, a nickname, and month and day counts. A toString summary
 * is provided for logging.
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

public class LifeLineBean {

    /**
     * Gson fills date from the JSON key CURREN_TTIME, so the annotation text must match the server
     * key exactly or date stays null.
     */
    @SerializedName("CURREN_TTIME")
    public String date;


    public int DAY_ID;
    public String LOGO;
    public String CONTENT;
    public String NICKNAME;
    public int MONTH_NUM;
    public int DAY_NUM;

    /**
     * The summary leaves out LOGO and NICKNAME, and a null date or CONTENT prints as the text
     * null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LifeLineBean{");
        sb.append("date='").append(date).append('\'');
        sb.append(", DAY_ID=").append(DAY_ID);
        sb.append(", CONTENT='").append(CONTENT).append('\'');
        sb.append(", MONTH_NUM=").append(MONTH_NUM);
        sb.append(", DAY_NUM=").append(DAY_NUM);
        sb.append('}');
        return sb.toString();
    }
}
