/*
 * The uploaded cover path returned by the server, with the local video it belongs to.
 */
package com.garlaren.taxiu.event

class CoverUploadEvent(val coverPath: String?, val videoPath: String?)
