/*
 * One group of the product filter drawer (brand, taste, price ...): its title and the labels to pick from.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class ProductExpertScreenBean {

    public String TITLE;
    public String MODULE;  //筛选字段
    public List<ScreenInfo> LIST;

    /**
     * One picked filter: the group (MODULE), the id and the label (MODULE_CONTENT); code/value for a sort choice.
     */
    public static class ScreenInfo {
        public String MODULE;
        public int MODULE_ID;
        public String MODULE_CONTENT;
        public String code;
        public String value;
        public String MIN_PRICE;  //价格区间
        public String MAX_PRICE;

        public ScreenInfo() {
        }

        public ScreenInfo(int moduleId, String moduleContent) {
            this.MODULE_ID = moduleId;
            this.MODULE_CONTENT = moduleContent;
        }
    }
}
