/*
 * Wraps a CommentReplyBean list under COMMENT_LIST, null until assigned.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class TaxiuDetailCommentBean {

    public List<CommentReplyBean> COMMENT_LIST;

}
