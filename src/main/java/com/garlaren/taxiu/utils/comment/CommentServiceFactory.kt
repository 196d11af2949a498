/*
 * Picks the comment backend by type: 2 gets typed endpoints, anything else gets legacy ones.
 */
package com.garlaren.taxiu.utils.comment

object CommentServiceFactory {
    fun serviceFor(type: Int): CommentService = when (type) {
        2 -> TypedCommentService()
        else -> LegacyCommentService()
    }
}
