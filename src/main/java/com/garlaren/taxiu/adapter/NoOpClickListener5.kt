/*
 * Supplies one shared click listener that ignores every click.
 */
package com.garlaren.taxiu.adapter

import android.view.View

class NoOpClickListener5 : View.OnClickListener{
    /**
     * The nested object holds the single instance that the instance property always returns.
     */
    private object Holder {
        val NO = NoOpClickListener5()
    }

    companion object {
        val instance: NoOpClickListener5
            get() = NoOpClickListener5.Holder.NO
    }

    override fun onClick(v: View?) {

    }

}
