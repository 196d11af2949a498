/*
 * Reply of the picture and video uploads: data holds the video address, data2 the picture
 * addresses.
 */
package com.garlaren.taxiu.bean;

public class UploadResultBean extends BaseResult<String> {

    public String data2;
}
