/*
 * Collected classrooms changed; the collected classroom list reloads.
 */
package com.garlaren.taxiu.event

class CollectClassroomEvent
