/*
 * Posted when an order's return, express info or coupon changes; order screens reload. The payload
 * is optional and unused by the subscribers.
 */
package com.garlaren.taxiu.event

class OrderRefreshEvent(val data: Any? = null)
