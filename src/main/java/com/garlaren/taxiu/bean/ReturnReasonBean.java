/*
 * One return reason option with REFUND_TYPE_ID, NAME, SORT and STATUS.
 */
package com.garlaren.taxiu.bean;

public class ReturnReasonBean {
    /**
     * REFUND_TYPE_ID : 1
     * NAME : 质量问题
     * SORT : 1
     * STATUS : 1
     * CREATETIME : 2018-06-01 09:02:09
     */

    public int REFUND_TYPE_ID;
    public String NAME;
    public int SORT;
    public int STATUS;
    public String CREATETIME;

    @Override
    public String toString() {
        return NAME;
    }
}
