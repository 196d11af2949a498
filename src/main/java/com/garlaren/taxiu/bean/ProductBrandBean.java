/*
 * A brand entry that the indexablerv list indexes by BRAND_NAME, the same way PetInfoBean uses
 * NAME. getFieldIndexBy reads BRAND_NAME and setFieldIndexBy replaces it.
 */
package com.garlaren.taxiu.bean;

import me.yokeyword.indexablerv.IndexableEntity;

public class ProductBrandBean implements IndexableEntity {

    public String BRAND_NAME;
    public String LOGO;
    public int SORT;
    public String CREATETIME;
    public int STATUS;
    public int IS_RECOMMEND;
    public int BRAND_ID;

    @Override
    public String getFieldIndexBy() {
        return BRAND_NAME;
    }

    /**
     * The string passed in by the library overwrites BRAND_NAME, so the brand's stored name
     * changes along with its index text.
     */
    @Override
    public void setFieldIndexBy(String s) {
        this.BRAND_NAME = s;
    }

    @Override
    public void setFieldPinyinIndexBy(String s) {

    }
}
