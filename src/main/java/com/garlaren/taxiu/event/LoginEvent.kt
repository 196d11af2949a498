/*
 * Posted after a successful login.
 */
package com.garlaren.taxiu.event

class LoginEvent
