/*
 * Posted when the address list changes; address lists and the address dialog reload.
 */
package com.garlaren.taxiu.event

class RefreshEvent3
