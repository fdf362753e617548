/*
 * Supplies the DisplayRecoverer factory: each create call checks the session feature flags,
 * returns null if full-screen recovery is disabled, and otherwise builds a recoverer from the
 * shared dependencies and starts it on the caller's scope before returning it.
 */
@file:JvmName("DisplayRecovererKt")

package com.unity3d.ads.adplayer

import android.content.Context

import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

fun displayRecovererFactory(
    sessionRepository: SessionRepository,
    focusRepository: FocusRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    context: Context,
    orientationRepository: OrientationRepository,
) = DisplayRecovererFactory { opportunityId, adObject, showOptions, scope ->
    if (!sessionRepository.getFeatureFlags().recoverFullscreenDisplayEnabled) {
        // Flags are read on every create call, so a changed flag affects only later shows.
        return@DisplayRecovererFactory null
    }

    DisplayRecoverer(
        opportunityId = opportunityId,
        adObject = adObject,
        sessionRepository = sessionRepository,
        focusRepository = focusRepository,
        sendDiagnosticEvent = sendDiagnosticEvent,
        context = context,
        orientationRepository = orientationRepository,
        showOptions = showOptions,
    ).also { recoverer -> recoverer.start(scope) }
}
