/*
 * BaseResult of the caller's type T, with an extra integer sum.
 */
package com.garlaren.taxiu.bean;

public class EarningsResult<T> extends BaseResult<T> {
    public int sum;
}
