/*
 * Response whose payload type is ReturnExpressInfoBean through BaseResult's type parameter, plus
 * an extra info string.
 */
package com.garlaren.taxiu.bean;

public class ReturnResult extends BaseResult<ReturnResult.ReturnExpressInfoBean> {


    public String info;


    /**
     * Return shipping details: recipient POST_NAME, COMPANY, address, fee and WORK_TIME, plus
     * CUSTOMER_TEL, ABOUT_US_ID and CREATETIME.
     */
    public static class ReturnExpressInfoBean {

        public String POST_NAME;
        public String COMPANY;
        public String CONTENT;
        public String PHONE;
        public String POST_ADDRESS;
        public String LOGO;
        public String WORK_TIME;
        public String POST_FEE;

        public String CUSTOMER_TEL;
        public int ABOUT_US_ID;
        public String CREATETIME;

    }

}
