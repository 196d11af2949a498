/*
 * Wraps a list of GroupBean items under the field name list.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class GroupListBean {
    public List<GroupBean> list;
}
