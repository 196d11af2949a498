/*
 * Posted after a product is added to the cart; cart views reload.
 */
package com.garlaren.taxiu.event

class CartUpdateEvent
