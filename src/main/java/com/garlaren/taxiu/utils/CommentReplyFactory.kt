/*
 * Builds the reply row shown at once after the signed-in user replied to a comment by userId:
 * written by that user (id, avatar, nickname), addressed to replyName (empty for a reply to the
 * comment itself). Without a stored user there is no row to show, so null.
 */
package com.garlaren.taxiu.utils

import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.platform.global.AppSettings

object CommentReplyFactory {
    fun create(userId: String?, replyName: String, content: String): CommentReplyBean? {
        val user = AppSettings.getUserInfo() ?: return null
        return CommentReplyBean("", user.USER_ID, user.LOGO, content, user.NICKNAME, replyName)
    }
}
