/*
 * Single callback invoked to signal that some data has changed.
 */
package com.garlaren.taxiu.utils

interface DataChangeListener {
    fun onDataChanged()
}
