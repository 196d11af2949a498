/*
 * Posted when the message bar is closed; the home screen hides it.
 */
package com.garlaren.taxiu.event

class CloseMessageEvent
