/*
 * BaseResult of type T, plus the total and the good-rating percentage, both kept as text.
 */
package com.garlaren.taxiu.bean;

public class EvaluateResult<T> extends BaseResult<T> {
    public String total;
    public String GOOD_PERCENT;
}
