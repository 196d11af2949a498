/*
 * Holds one member's id, avatar and nickname behind private fields with getters and setters, plus
 * an isChoose flag that starts selected. Callers read and change state only through these
 * accessors, and no method here checks or derives a value.
 */
package com.garlaren.taxiu.bean;

public class TalkDarenBean {
    /**
     * 会员id
     */
    private int USER_ID;
    /**
     * 头像
     */
    private String LOGO;
    /**
     * 昵称
     */
    private String NICKNAME;
    /**
     * Starts true, so a new instance counts as chosen until setChoose(false) is called.
     */
    private boolean isChoose = true;

    /**
     * A plain instance field, not static, so each object has its own value and it changes only
     * through setSerialVersionUID.
     */
    private long serialVersionUID;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public String getLOGO() {
        return LOGO;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public long getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setLOGO(String LOGO) {
        this.LOGO = LOGO;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public void setSerialVersionUID(long serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }
}
