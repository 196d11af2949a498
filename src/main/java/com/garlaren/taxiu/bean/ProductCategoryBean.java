/*
 * An empty class with no fields or methods.
 */
package com.garlaren.taxiu.bean;

public class ProductCategoryBean {
}
