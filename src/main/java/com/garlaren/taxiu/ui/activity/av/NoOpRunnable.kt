/*
 * Shared stateless Runnable that does nothing, for calls that need a Runnable but no action.
 */
package com.garlaren.taxiu.ui.activity.av

internal object NoOpRunnable:Runnable {
    override fun run() {
    }
}
