/*
 * One comment on a topic: its content, picture, and counts of collects, praise, browses and
 * replies. The author is held in User.
 */
package com.garlaren.taxiu.bean;

public class CommentDetailBean {
    public String COMMENT_ID; //自增ID
    public String USER_ID; //当前用户ID
    public String TOPIC_ID; //动态话题ID
    public String PIC; //图片
    public String CONTENT; //内容
    public String CREATETIME; //创建时间
    public int COLLECT; //收藏量
    public int PRAISE; //点赞量
    public int BROWSE; //浏览量
    public int REPLY; //评论
    public String SHOW_ID; //外键
    public int IS_PRAISE; //是否已经点赞
    public UserBean User;
}
