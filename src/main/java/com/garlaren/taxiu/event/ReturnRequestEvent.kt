/*
 * Posted after a batch return request is submitted.
 */
package com.garlaren.taxiu.event

class ReturnRequestEvent
