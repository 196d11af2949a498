/*
 * Wraps a list of contacts (AttentionBean, as ContactAdapter shows them) under the field name list.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ContactListBean {
    public List<AttentionBean> list;


}
