/*
 * Response whose payload is a ProductExpertScreenResultBean, plus a type string.
 */
package com.garlaren.taxiu.bean;

public class ScreenResult extends BaseResult<ProductExpertScreenResultBean> {

    /**
     * type : 1
     */

    public String type;
}
