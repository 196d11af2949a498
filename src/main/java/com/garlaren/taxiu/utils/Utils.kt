/*
 * Small conversions: mapToString joins a map's values with commas ("3,7"), the form the server
 * takes id lists in (TALENT_IDS).
 */
package com.garlaren.taxiu.utils

object Utils {
    @JvmStatic
    fun mapToString(map: Map<*, String>): String = map.values.joinToString(",")
}
