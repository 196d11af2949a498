/*
 * BaseResult with a String type argument, plus an extra field data2 of the caller's type T.
 */
package com.garlaren.taxiu.bean;

public class ClassRoomResult<T> extends BaseResult<String> {
    public T data2;



}
