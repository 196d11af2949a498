/*
 * A stateless singleton click listener whose onClick does nothing with any click.
 */
package com.garlaren.taxiu.adapter

import android.view.View

internal object NoOpTrackClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
