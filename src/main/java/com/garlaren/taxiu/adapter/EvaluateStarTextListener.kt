/*
 * Sets a text label from a star rating whenever the rating bar reports a change.
 */
package com.garlaren.taxiu.adapter

import android.widget.TextView
import com.garlaren.taxiu.widget.RatingBar

internal class EvaluateStarTextListener(private val label: TextView) : RatingBar.RatingBarListener {

    override fun onStarChanged(rating: Float) {
        // toInt truncates, so 3.5 shows the label for 3; values below 1 or above 5 leave the label
        // unchanged.
        val i = rating.toInt()
        when (i) {
            1 -> label.text = "差评"
            2 -> label.text = "一般"
            3 -> label.text = "还行"
            4 -> label.text = "满意"
            5 -> label.text = "非常满意"
        }
    }
}
