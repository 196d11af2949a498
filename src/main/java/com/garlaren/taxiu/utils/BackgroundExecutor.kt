/*
 * Runs BackgroundTasks off the main thread, each after its delay in milliseconds.
 */
package com.garlaren.taxiu.utils

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object BackgroundExecutor {

    private val executor = Executors.newScheduledThreadPool(2)

    fun execute(task: BackgroundTask) {
        executor.schedule(task, task.delay, TimeUnit.MILLISECONDS)
    }

    /** One piece of background work: id and serial name it, delay is how long it waits. */
    abstract class BackgroundTask(val id: String, val delay: Long, val serial: String) : Runnable
}
