/*
 * Wraps a list of ReturnBean records in its list field.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ReturnListBean {
    public List<ReturnBean> list;
}
