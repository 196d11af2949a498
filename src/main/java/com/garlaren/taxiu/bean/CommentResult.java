/*
 * A comment reply: BaseResult plus join_num, the number of people who took part.
 */
package com.garlaren.taxiu.bean;

public class CommentResult<T> extends BaseResult<T> {

    public int join_num;
}
