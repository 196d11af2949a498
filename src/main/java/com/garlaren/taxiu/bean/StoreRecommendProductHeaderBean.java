/*
 * Has no members, so an instance carries nothing beyond its type.
 */
package com.garlaren.taxiu.bean;

public class StoreRecommendProductHeaderBean {
}
