/*
 * Hands the order confirmation screen to the dialog listener that answers "the amount changed".
 */
package com.garlaren.taxiu.ui.activity.trade

internal class ConfirmOrderHolder(val activity: ConfirmOrderActivity)
