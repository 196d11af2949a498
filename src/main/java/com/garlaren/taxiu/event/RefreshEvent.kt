/*
 * Posted after a comment is published; topic comment lists reload.
 */
package com.garlaren.taxiu.event

class RefreshEvent
