/*
 * Result carrying a CommentReplyBean list, plus a total count beside it.
 */
package com.garlaren.taxiu.bean;

import java.util.List;

public class TaxiuCommentResultBean extends BaseResult<List<CommentReplyBean>>{

    public int total;
}
