/*
 * Posted after an order changes; status lists the order tabs whose lists must reload.
 */
package com.garlaren.taxiu.event

class OrderStatusEvent(val status: IntArray)
