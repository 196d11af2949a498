/*
 * Wraps an HTML fragment from the server (a topic's CONTENT_DETAIL) in a page sized for the phone,
 * with pictures fitted to the screen width.
 */
package com.garlaren.taxiu.utils

object HtmlUtils {
    @JvmStatic
    fun wrapHtml(body: String?): String =
            "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
                    "<style>img{width:100%;height:auto}</style></head><body>${body ?: ""}</body></html>"
}
