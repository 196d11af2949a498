/*
 * Published taxiu changed; the published taxiu list reloads.
 */
package com.garlaren.taxiu.event

class TaxiuRefreshEvent
