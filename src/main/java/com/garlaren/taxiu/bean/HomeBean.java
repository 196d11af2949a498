/*
 * The sections of the taxiu home list, one row type each.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

/**
 * Each nested class wraps one section's data in its own type. Every holder stores the list or
 * object it is given as it is, with no copy and no null check.
 */
public class HomeBean {

    /**
     * Puts the banner list and the user's pet into one header row.
     */
    public static class IndexHeaderbean {
        public List<BannerBean> banners;
        public HomeResultBean.PETBean petInfo;

        public IndexHeaderbean(List<BannerBean> banners, HomeResultBean.PETBean petInfo) {
            this.banners = banners;
            this.petInfo = petInfo;
        }
    }

    /**
     * Holds the featured taxiu posts.
     */
    public static class IndexBoutiqueBean {
        public List<TaxiuBean> taxiuBoutiqueList;

        public IndexBoutiqueBean(List<TaxiuBean> taxiuBoutiqueList) {
            this.taxiuBoutiqueList = taxiuBoutiqueList;
        }
    }

    public static class IndexTopicBean {
        public List<TopicBean> topic;

        public IndexTopicBean(List<TopicBean> topic) {
            this.topic = topic;
        }
    }

    public static class IndexTalkBean {
        public List<TalkBean> talkList;

        public IndexTalkBean(List<TalkBean> talkList) {
            this.talkList = talkList;
        }
    }

    /**
     * Unlike the other sections, it holds a single classroom, not a list.
     */
    public static class IndexClassRoomBean {
        public ClassRoomBean classRoom;

        public IndexClassRoomBean(ClassRoomBean classRoom) {
            this.classRoom = classRoom;
        }
    }

    /**
     * Holds the taxiu story list.
     */
    public static class IndexTaxiuStoryBean {
        public List<TaxiuStoryBean> storyList;

        public IndexTaxiuStoryBean(List<TaxiuStoryBean> storyList) {
            this.storyList = storyList;
        }
    }
}
