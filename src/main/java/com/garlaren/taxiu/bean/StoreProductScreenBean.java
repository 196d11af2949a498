/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.garlaren.taxiu.bean;

public class StoreProductScreenBean {
}
