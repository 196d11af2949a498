/*
 * Collected talks changed; the collected talk list reloads.
 */
package com.garlaren.taxiu.event

class CollectTalkEvent
