/*
 * The bank card picked in the card list, for the withdraw screen.
 */
package com.garlaren.taxiu.event

import com.garlaren.taxiu.bean.BankCardBean

class BankCardEvent(val bankCard: BankCardBean)
