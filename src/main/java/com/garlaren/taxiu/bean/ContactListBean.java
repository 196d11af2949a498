/*
 * Wraps a list of ContactBean items under the field name list.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ContactListBean {
    public List<ContactBean> list;


}
