/*
 * The editing preview of AvEditActivity: the GLSurfaceView the short-video editor renders into, as
 * wide as its parent and as tall as the layout gives it.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

class AvEditGLSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GLSurfaceView(context, attrs)
