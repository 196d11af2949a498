/*
 * Addresses of the web pages the app opens by fixed URL.
 */
package com.garlaren.taxiu.platform.http

object MyUrls {
    /** The list of taxiu stories (它嗅故事). */
    const val taxiuStoryTitle = "https://h5.example/upload/text/story.html"
}
