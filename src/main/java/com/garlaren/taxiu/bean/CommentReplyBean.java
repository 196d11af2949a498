/*
 * A comment together with its nested replies. Each CommentReplyBean holds its own text and
 * counters, and REPLY_DATA holds a reply count, paging flags and a child list of the same type,
 * which forms a tree. Gson maps NICKNAME, TARGET_NICKNAME and CONTENT onto userName, replyName and
 * content.
 */
package com.garlaren.taxiu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentReplyBean implements Serializable {
    public String REPLY_ID;
    public String USER_ID;     //用户id
    public String LOGO; //头像
    public ReplyData REPLY_DATA;

    // 我评论的状态
    public boolean isPublish = false;

    public CommentReplyBean() {
    }

    /**
     * Builds a reply made on the device. Fields that are not passed stay null or zero, and
     * isPublish stays false.
     */
    public CommentReplyBean(String REPLY_ID, String USER_ID, String LOGO, String content, String userName, String replyName) {
        this.REPLY_ID = REPLY_ID;
        this.USER_ID = USER_ID;
        this.LOGO = LOGO;
        this.content = content;
        this.userName = userName;
        this.replyName = replyName;
    }

    /**
     * Puts the reply at the head of the list so it shows first, creating REPLY_DATA and its list
     * on first use. For example, [A] becomes [B, A]. REPLY and NUM are left unchanged.
     */
    public void addCommentReply(CommentReplyBean bean) {
        if (REPLY_DATA == null)
            REPLY_DATA = new ReplyData();
        if (REPLY_DATA.REPLY_LIST == null)
            REPLY_DATA.REPLY_LIST = new ArrayList<>();
        REPLY_DATA.REPLY_LIST.add(0, bean);
    }

    /**
     * Serializable like the outer class, so a whole reply tree can be serialized.
     */
    static public class ReplyData implements Serializable {
        public int REPLY;
        public int NUM;
        public int SHOW_MORE;
        public List<CommentReplyBean> REPLY_LIST;
    }

    public String USER_IDENTITY;  //身份  0没有、 1官方、 2自由职业
    public int IS_OFFICIAL_ACCOUNT;
    @SerializedName("NICKNAME")
    public String userName;//评论人
    @SerializedName("TARGET_NICKNAME")
    public String replyName;  //回复人
    @SerializedName("CONTENT")
    public String content;   //评论内容
    public int PARENT; //评论父级Id 一级评论 父级id为0
    public int COMMENT_ID; //回复id
    public String CREATETIME; //时间
    public int SHOW_ID;  //展示图片id
    public int BROWSE;  //展示图片浏览量
    public int PRAISE;//点赞量
    public int TARGET_ID;//评论对象id
    public int REPLY;//二级回复量
    public int IS_PRAISE;//是否点赞 1为已点赞
}
