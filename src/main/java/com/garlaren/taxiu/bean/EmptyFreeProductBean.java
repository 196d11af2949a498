/*
 * Has no fields, so an instance is told apart only by its type.
 */
package com.garlaren.taxiu.bean;

public class EmptyFreeProductBean {
    public EmptyFreeProductBean() {
    }
}
