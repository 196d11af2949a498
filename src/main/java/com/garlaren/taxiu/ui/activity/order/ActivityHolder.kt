/*
 * Holds the express-info screen for the reply of a submitted tracking number.
 */
package com.garlaren.taxiu.ui.activity.order

class ActivityHolder(val activity: ExpressInfoActivity)
