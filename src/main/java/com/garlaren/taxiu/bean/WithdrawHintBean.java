/*
 * String result with an extra integer count beside it.
 */
package com.garlaren.taxiu.bean;

public class WithdrawHintBean extends BaseResult<String>{

    public int count;
}
