/*
 * Posted after a taxiu is collected or uncollected; the collected taxiu list reloads.
 */
package com.garlaren.taxiu.event

class ActionEvent
