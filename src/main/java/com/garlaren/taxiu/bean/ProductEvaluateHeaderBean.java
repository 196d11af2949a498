/*
 * A summary row with a count and a percentage, both kept as ready-to-show strings and passed
 * together to the constructor.
 */
package com.garlaren.taxiu.bean;

public class ProductEvaluateHeaderBean {

    public String num;
    public String percent;

    public ProductEvaluateHeaderBean(String num, String percent) {
        this.num = num;
        this.percent = percent;
    }
}
