/*
 * The delivery address picked in the address list.
 */
package com.garlaren.taxiu.event

import com.garlaren.taxiu.bean.AddressBean

class AddressSelectedEvent(val address: AddressBean)
