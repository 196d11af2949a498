/*
 * Wraps a list of TopicBean in list, null until assigned.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class TopicListBean {

    public List<TopicBean> list;
}
