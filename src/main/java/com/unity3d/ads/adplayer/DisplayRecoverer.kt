/*
 * Tries to bring a fullscreen ad display back after something outside the SDK destroys it. start
 * watches visibility messages for this opportunity and records when the display was first hidden.
 * handleExternalDestroy lets only one incident run at a time and hands off to
 * attemptDisplayRecovery. That method runs its checks in order (webview-less ad, removed task,
 * background age, focused activity, host match), relaunches FullScreenWebViewDisplay and waits for
 * a matching DisplayReady message. Every rejection reports its reason through fail.
 */
package com.unity3d.ads.adplayer

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

internal class DisplayRecoverer(
    val opportunityId: String,
    private val adObject: AdObject?,
    private val sessionRepository: SessionRepository,
    private val focusRepository: FocusRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val context: Context,
    private val orientationRepository: OrientationRepository,
    private val showOptions: AndroidShowOptions,
) {

    companion object {
        const val EXTRA_RECOVERY_REATTACH = "isRecoveryReattach"
        private const val RECOVERY_TIMEOUT_MS = 5_000L
        const val DEFAULT_MAX_BACKGROUND_AGE_MS = 30_000L
    }

    /**
     * Set by the first handleExternalDestroy call. It is cleared only after a successful recovery,
     * so after a failure or exception later calls return true without trying again.
     */
    private val incidentInProgress = AtomicBoolean(false)

    /**
     * Holds the elapsedRealtime at which the display went hidden, or 0 while it is visible or not
     * yet seen hidden.
     */
    private val displayHiddenAtMs = AtomicLong(0L)

    fun start(scope: CoroutineScope) {
        AndroidFullscreenWebViewAdPlayer.displayMessages
            .filterIsInstance<DisplayMessage.VisibilityChanged>()
            .filter { it.opportunityId == opportunityId }
            .onEach {
                // compareAndSet keeps the earliest hide time. If it is hidden at 10_000 and again
                // at 12_000, it stays 10_000 until a visible message resets it to 0.
                if (it.isVisible) displayHiddenAtMs.set(0L)
                else displayHiddenAtMs.compareAndSet(0L, SystemClock.elapsedRealtime())
            }
            .launchIn(scope)
    }

    /**
     * Only stops the task-removal service; the visibility collection from start ends with its
     * scope.
     */
    fun stop() {
        AdTaskRemovalDetectionService.stop(context)
    }

    suspend fun handleExternalDestroy(sdkAlreadyDestroyed: Boolean): Boolean {
        // A call that arrives while an incident is running returns true and does nothing else.
        if (!incidentInProgress.compareAndSet(false, true)) return true
        return try {
            sendDiagnosticEvent("native_show_display_external_destroy", null, null, null, adObject)
            // Reads the task-removed signal from the service, which recovery then uses to reject
            // the attempt.
            val taskRemoved = AdTaskRemovalDetectionService.consumeTaskRemoved()
            // When the SDK is already destroyed, recovery is skipped and false is returned.
            val recovered = !sdkAlreadyDestroyed && attemptDisplayRecovery(taskRemoved)
            if (recovered) incidentInProgress.set(false)
            recovered
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    private suspend fun attemptDisplayRecovery(taskRemoved: Boolean): Boolean {
        sendDiagnosticEvent("native_show_display_recovery_attempt", null, null, null, adObject)

        if (adObject?.webViewLessLoadingRequiredData != null) return fail("webview_less_unsupported")
        if (taskRemoved) return fail("task_removed")
        val hiddenAt = displayHiddenAtMs.get()
        // With the default limit, a hide at 10_000 checked at 45_000 gives 35_000 > 30_000, so
        // recovery is refused. A value of 0 means the display was never seen hidden, so this check
        // is skipped.
        if (hiddenAt != 0L && SystemClock.elapsedRealtime() - hiddenAt > maxBackgroundAgeMs()) {
            return fail("background_age_exceeded")
        }

        // Waits up to 5 s for a Focused state whose activity is still alive and is not the display
        // itself; on timeout the result is null.
        val focusedActivity = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            focusRepository.focusState
                .mapNotNull {
                    (it as? FocusState.Focused)?.activity?.get()
                        ?.takeIf { activity -> activity !is FullScreenWebViewDisplay }
                }
                .first()
        } ?: return fail("foreground_timeout")

        // This check applies only when the ad object still holds a live host activity. It compares
        // references, so the focused activity must be that exact instance.
        adObject?.activity?.get()?.let { hostActivity ->
            if (hostActivity !== focusedActivity) return fail("host_mismatch")
        }

        val confirmed: DisplayMessage? = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            coroutineScope {
                val listenerRegistered = CompletableDeferred<Unit>()
                // Subscribe before launching so the DisplayReady message cannot be missed.
                val confirmation = async {
                    AndroidFullscreenWebViewAdPlayer.displayMessages
                        .onStart { listenerRegistered.complete(Unit) }
                        .first { it is DisplayMessage.DisplayReady && it.opportunityId == opportunityId }
                }

                // startActivity is not called until the collector is running.
                listenerRegistered.await()
                // If the launch fails, the block yields null, which is reported as confirm_timeout
                // just like a real timeout.
                if (launchDisplay(focusedActivity).isFailure) {
                    confirmation.cancel()
                    null
                } else {
                    confirmation.await()
                }
            }
        }
        return if (confirmed != null) {
            sendDiagnosticEvent("native_show_display_recovery_success", null, null, null, adObject)
            true
        } else {
            fail("confirm_timeout")
        }
    }

    private fun fail(reason: String): Boolean {
        sendDiagnosticEvent("native_show_display_recovery_failure", null, mapOf("reason" to reason), null, adObject)
        return false
    }

    /**
     * A missing or 0 flag falls back to 30_000 ms; a flag of 60000 gives 60_000L.
     */
    private fun maxBackgroundAgeMs(): Long =
        sessionRepository.featureFlags.recoverFullscreenDisplayMaxBackgroundAgeMs
            ?.takeIf { it != 0 }
            ?.toLong()
            ?: DEFAULT_MAX_BACKGROUND_AGE_MS

    private fun launchDisplay(startContext: Context): Result<Unit> {
        // A configured value of 0 means the default flags: new task, no animation.
        val intentFlags = sessionRepository.nativeConfiguration.overwriteIntentFlagActivity
            .takeIf { it != 0 } ?: Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION

        return runCatching {
            startContext.startActivity(getIntent(startContext, intentFlags))
        }.recoverCatching { throwable ->
            if (intentFlags == Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION) throw throwable
            startContext.startActivity(
                getIntent(startContext, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        }
    }

    private fun getIntent(providedContext: Context, intentFlags: Int): Intent {
        return Intent(providedContext, FullScreenWebViewDisplay::class.java).apply {
            putExtra("opportunityId", opportunityId)
            showOptions.unityAdsShowOptions?.let { options ->
                putExtra("showOptions", JSONObject(options).toString())
            }
            addFlags(intentFlags)
            putExtra("orientation", orientationRepository.resumedActivityOrientation.value)
            // Marks this launch as a recovery reattach, so the display activity can tell it apart
            // from a normal show.
            putExtra(EXTRA_RECOVERY_REATTACH, true)
        }
    }
}
