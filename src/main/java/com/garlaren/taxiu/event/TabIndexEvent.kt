/*
 * Asks the store index to switch to the tab at index.
 */
package com.garlaren.taxiu.event

class TabIndexEvent(val index: Int)
