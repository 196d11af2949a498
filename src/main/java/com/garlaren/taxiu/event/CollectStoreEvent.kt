/*
 * Collected products changed; the collected product list reloads.
 */
package com.garlaren.taxiu.event

class CollectStoreEvent
