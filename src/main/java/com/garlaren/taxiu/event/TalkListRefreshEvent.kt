/*
 * The user's talks changed; the user's talk list reloads.
 */
package com.garlaren.taxiu.event

class TalkListRefreshEvent
