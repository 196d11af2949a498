/*
 * Posted after a talk is published; the talk list reloads.
 */
package com.garlaren.taxiu.event

class RefreshEvent5
