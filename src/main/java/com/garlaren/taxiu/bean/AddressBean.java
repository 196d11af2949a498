/*
 * Holds one delivery address with its recipient and phone, plus a display flag. The empty
 * constructor leaves every field null or zero; the full one fills every field except isFooter.
 */
package com.garlaren.taxiu.bean;

public class AddressBean {
    public String ADDRESS_ID;
    public String ADDRESS;
    public String CITY;
    public String DIST;
    public String PROV;
    public String RECIPIENT;
    public int STATUS;
    /**
     * This is a boxed Long, so the phone can be null where a primitive field could not.
     */
    public Long TEL;
    public String USER_ID;

    /**
     * Neither constructor sets it, so it stays false unless a caller changes it.
     */
    public boolean isFooter = false;

    public AddressBean() {
    }

    /**
     * @param addressId 地址Id
     * @param address   地址
     * @param city      市
     * @param dist      区
     * @param prov      省
     * @param account   收件人
     * @param status    是否为默认地址1为默认
     * @param tel       收件人电话
     * @param user      用户Id
     */
    public AddressBean(String addressId, String address, String city, String dist, String prov, String
            account, int status, Long tel, String user) {
        this.ADDRESS_ID = addressId;
        this.ADDRESS = address;
        this.CITY = city;
        this.DIST = dist;
        this.PROV = prov;
        this.RECIPIENT = account;
        this.STATUS = status;
        this.TEL = tel;
        this.USER_ID = user;
    }
}
