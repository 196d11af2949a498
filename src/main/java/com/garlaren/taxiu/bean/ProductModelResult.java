/*
 * The reply listing a product's specs (forms); data holds one ProductModelBean per spec.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ProductModelResult extends BaseResult<List<ProductModelResult.ProductModelBean>> {

    public String modelName;  //规格标题

    public static class ProductModelBean {
        public String PRODUCT_ID;
        public String FORM_ID;
        public String PROCUCT_NAME;
        public String FORM_NAME;
        public String LOGO;
        public String PRICE;
        public String CURRENT_PRICE;
        public int STOCK;
    }
}
