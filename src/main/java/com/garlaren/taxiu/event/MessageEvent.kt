/*
 * Messages changed; the message list reloads.
 */
package com.garlaren.taxiu.event

class MessageEvent
