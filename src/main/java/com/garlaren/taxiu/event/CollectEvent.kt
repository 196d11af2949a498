/*
 * Posted when a product is collected or uncollected.
 */
package com.garlaren.taxiu.event

class CollectEvent
