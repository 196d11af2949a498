/*
 * A common-question entry with an id, TITLE and CONTENT text, SORT and STATUS ints, and CREATETIME
 * kept as a formatted string rather than a parsed time.
 */
package com.garlaren.taxiu.bean;

public class QuestionBean {
    /**
     * COMMON_QUESTION_ID : 1
     * TITLE : 7天无理由退货运费谁承担
     * CONTENT : 如需退货（仅限7天无理由退货），会收取8元运费；若发现宝贝质量问题，买家可申请退货；
     * SORT : 10
     * STATUS : 1
     * CREATETIME : 2018-06-01 09:05:15
     */

    public int COMMON_QUESTION_ID;
    public String TITLE;
    public String CONTENT;
    public int SORT;
    public int STATUS;
    public String CREATETIME;
}
