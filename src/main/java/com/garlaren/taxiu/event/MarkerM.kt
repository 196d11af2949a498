/*
 * Declares an empty class with no state or behavior of its own.
 */
package com.garlaren.taxiu.event

class MarkerM
