/*
 * Read-only contract of display fields; implementers supply each title, text, image, price, index
 * and code value through these getters.
 */
package com.garlaren.taxiu.utils

interface ExpertInfoProvider {
    fun getTitle(): String
    fun getSubtitle(): String
    fun getContent(): String
    fun getIndex(): Int
    fun getCode(): Int
    fun getImage(): String
    fun getName(): String
    fun getTime(): String
    fun getSubIndex(): Int
    fun getPrice(): String
    fun getLabel(): String
    fun getHint(): String
    fun getDescription(): String
}
