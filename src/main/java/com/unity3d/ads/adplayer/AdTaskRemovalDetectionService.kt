package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [Service] whose **sole job** is to react to `onTaskRemoved`.
 *
 * When the host task is removed (e.g. swiped out of the recent-apps carousel) while
 * this service is running, the system calls [onTaskRemoved], which records the event.
 *
 * - [start] / [stop] start and stop the service,
 * - [arm] clears the flag (also done in [onStartCommand]),
 * - [consumeTaskRemoved] reads and resets the flag.
 */
class AdTaskRemovalDetectionService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Re-arms on every start, so a removal recorded before this start is not reported for the
        // current show.
        arm()
        // With START_NOT_STICKY the system does not recreate the service after killing it, so
        // detection only covers explicit starts.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        markTaskRemoved()
        // The flag lives in the companion, so it stays set after the service stops until
        // consumeTaskRemoved reads it.
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * Shared by all instances and threads; getAndSet reads and resets it in one step.
         */
        private val taskRemovedDuringShow = AtomicBoolean(false)

        /** Clears any stale task-removed state and arms the detector. */
        fun arm() {
            taskRemovedDuringShow.set(false)
        }

        /**
         * Atomically returns whether a task-removed event was recorded since [arm]
         * and resets the flag.
         */
        fun consumeTaskRemoved(): Boolean =
            taskRemovedDuringShow.getAndSet(false)

        /** Hook called by [onTaskRemoved]. */
        fun markTaskRemoved() {
            taskRemovedDuringShow.set(true)
        }

        /** Starts the task-removal watcher service. */
        fun start(context: Context) {
            // startService can throw, for example under background start limits; failures are
            // dropped and leave the flag unchanged.
            runCatching {
                context.startService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }

        /** Stops the task-removal watcher service. */
        fun stop(context: Context) {
            runCatching {
                context.stopService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }
    }
}
