/*
 * The product list's current sort and filter choices, as ProductListFragment sends them with each
 * page request: the sort codes, the price range, the keyword and the ids or values picked in the
 * filter drawer ("0" or "" where nothing is picked).
 */
package com.garlaren.taxiu.utils

interface ExpertInfoProvider {
    fun getSortType(): Int
    fun getSortOrder(): Int
    fun getStockType(): Int
    fun getMinPrice(): String
    fun getMaxPrice(): String
    fun getKeyword(): String
    fun getBrandId(): String
    fun getSpecId(): String
    fun getAgeId(): String
    fun getBodyTypeId(): String
    fun getFlavorId(): String
    fun getOriginId(): String
    fun getFunctionId(): String
}
