/*
 * Wraps a list of CollectStoreBean items under the field name list.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class CollectStoreListBean {
    public List<CollectStoreBean> list;


}
