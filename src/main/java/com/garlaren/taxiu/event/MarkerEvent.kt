/*
 * Asks the home screen to reload.
 */
package com.garlaren.taxiu.event

class MarkerEvent
