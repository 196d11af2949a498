/*
 * Classrooms changed; the classroom list reloads.
 */
package com.garlaren.taxiu.event

class ClassRoomEvent
