/*
 * The taxiu home page reply: banners, the user's pet with its life line, and the featured sections.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class HomeResultBean {

    public List<BannerBean> BANNER_LIST;
    public PETBean PET;
    public List<TaxiuBean> SHOW_LIST;
    public List<TopicBean> TOPIC_DATA;
    public List<TalkBean> QUESTION_LIST;
    public List<TaxiuStoryBean> STORY_LIST;
    public boolean NEWS_NOTICE;  //有未读消息
    public NoticeBean appNewsNotice;

    public static class PETBean {
        public int PET_ID;
        public int KIND;  //宠物类别
        public String NICKNAME;
        public String LOGO;
        public String SYSTEM_TTIME;  //系统日期, 与 LifeLineBean.date 同格式
        public List<LifeLineBean> DAY_LIST;
    }
}
