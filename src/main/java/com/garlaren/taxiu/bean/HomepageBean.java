/*
 * An empty class with no fields or methods, so it carries no data of its own.
 */
package com.garlaren.taxiu.bean;

public class HomepageBean {
}
