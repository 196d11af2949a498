/*
 * A delivery detail reply made of a title pair plus one PostListBean for each tracking number.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

//物流详情接口
public class LogisticsBean {

    public String TITLE;
    public String SUB_TITLE;
    public List<PostListBean> POST_LIST;

    /**
     * Static nested, so it can be created without an outer LogisticsBean. It holds a tracking
     * number, a carrier, the latest trace, and the products under that number.
     */
    public static class PostListBean {

        public String POST_NUM;
        public String POST_COMPANY;
        public String LAST_TRACE;
        public String POST_INFO;
        public List<ProductBean> PRODUCT_LIST;
    }
}
