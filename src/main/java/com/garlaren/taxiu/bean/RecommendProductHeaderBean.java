package com.garlaren.taxiu.bean;

/**
 * 推荐产品列表头部信息
 */

public class RecommendProductHeaderBean {
}
