/*
 * One search keyword entry: NAME is the term, USER_ID is a String, and SORT and STATUS are ints.
 */
package com.garlaren.taxiu.bean;

public class SearchKeyBean {
    /**
     * SEARCH_ID : 1
     * USER_ID : 0
     * NAME : 罐头
     * SORT : 1
     * STATUS : 1
     * CREATETIME : 2018-06-21 10:43:12
     */

    public int SEARCH_ID;
    public String USER_ID;
    public String NAME;
    public int SORT;
    public int STATUS;
    public String CREATETIME;
}
