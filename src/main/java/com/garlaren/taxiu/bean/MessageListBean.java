/*
 * A generic wrapper around a single list, so replies of any item type share one shape.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

/**
 * 对应的消息内容，假设是关注则为被关注的userInfoBean列表
 *
 * @param <T>
 */
public class MessageListBean<T> {

    public List<T> list;
}
