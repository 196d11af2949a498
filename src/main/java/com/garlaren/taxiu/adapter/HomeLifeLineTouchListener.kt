/*
 * Turns horizontal swipes on a home row into life-line navigation. The x of the down point and the
 * running horizontal offset are kept in fields shared on HomeAdapter. On release, that offset
 * decides whether the previous or next entry of lifeLineRef's list is shown through
 * updatePetView, and currentPosition then moves to that entry.
 */
package com.garlaren.taxiu.adapter

import android.view.MotionEvent
import android.view.View
import com.garlaren.taxiu.bean.LifeLineBean
import kotlin.jvm.internal.Ref

internal class HomeLifeLineTouchListener(
    private val adapter: HomeAdapter,
    private val viewHolder: HomeAdapter.ViewHolder,
    private val lifeLineRef: Ref.ObjectRef<List<LifeLineBean>>
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true on the down event is what lets the later move and up events reach
                // this listener.
                adapter.touchStartX = event!!.x
                adapter.touchStartY = 0f
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // touchStartY holds the x offset from the down point, so a rightward drag gives a
                // positive value.
                adapter.touchStartY = event!!.x - adapter.touchStartX
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A horizontal swipe of more than 50px moves to the previous or next entry
                when {
                    // For example, a drag from x=100 to x=180 gives 80 and shows the previous
                    // entry, while a drag to x=20 gives -80 and takes the next branch.
                    adapter.touchStartY > 50 -> {
                        // At either end of the list the release returns false, and neither the
                        // view nor the index changes.
                        if (adapter.currentPosition == 0) {
                            return false
                        }
                        val data = lifeLineRef.element[adapter.currentPosition - 1]
                        adapter.updatePetView(viewHolder, data, 1)
                        adapter.currentPosition--
                    }
                    adapter.touchStartY < -50 -> {
                        if (adapter.currentPosition == lifeLineRef.element.size - 1) {
                            return false
                        }
                        val data = lifeLineRef.element[adapter.currentPosition + 1]
                        adapter.updatePetView(viewHolder, data, 2)
                        adapter.currentPosition++
                    }
                }
                return true
            }
            else -> {
                // Other actions are not consumed.
                return false
            }
        }
    }
}
