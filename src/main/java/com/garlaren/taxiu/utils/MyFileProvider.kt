/*
 * FileProvider subclass that adds no behaviour of its own.
 */
package com.garlaren.taxiu.utils

import android.support.v4.content.FileProvider

class MyFileProvider : FileProvider()
