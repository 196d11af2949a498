/*
 * Posted after a refund request or order change; order screens reload.
 */
package com.garlaren.taxiu.event

class OrderRefreshEvent2
