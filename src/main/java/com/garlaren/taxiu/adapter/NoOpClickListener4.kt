/*
 * A stateless singleton click listener whose onClick ignores every click.
 */
package com.garlaren.taxiu.adapter

import android.view.View

internal object NoOpClickListener4 : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
