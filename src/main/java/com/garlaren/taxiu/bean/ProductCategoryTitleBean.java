/*
 * Holds one title string, given through the constructor.
 */
package com.garlaren.taxiu.bean;

//按分类的右侧title接口bean
public class ProductCategoryTitleBean {

    public String titleName;

    public ProductCategoryTitleBean(String title) {
        this.titleName = title;
    }
}
