/*
 * Posted after a withdrawal; the balance screen reloads.
 */
package com.garlaren.taxiu.event

class RefreshEvent2
