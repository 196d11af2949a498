/*
 * Posted when a topic is collected or uncollected; the collected topic list reloads.
 */
package com.garlaren.taxiu.event

class CollectChangedEvent
