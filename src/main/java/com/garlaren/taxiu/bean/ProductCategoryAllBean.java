/*
 * A display row built in code from a type number and a name; the constructor takes type first,
 * then name.
 */
package com.garlaren.taxiu.bean;

public class ProductCategoryAllBean {
    public String name;
    public int type;

    //根据不同的type判断显示效果样式
    public ProductCategoryAllBean(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
