/*
 * Posted when a return request changes; return detail and return lists reload.
 */
package com.garlaren.taxiu.event

class RefreshEvent4
