package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.AdObject

import kotlinx.coroutines.CoroutineScope

/**
 * Factory that constructs and starts a [DisplayRecoverer] for a single show.
 *
 * The caller provides the [CoroutineScope] used to start the recoverer.
 *
 * Returns `null` when full-screen recovery should not be armed for this show — for
 * example when the server `featureFlags.recoverFullscreenDisplayEnabled` flag is false.
 */
fun interface DisplayRecovererFactory {
    /**
     * A non-null result has already been started in scope; null means nothing was created or
     * started.
     */
    fun create(
        opportunityId: String,
        adObject: AdObject?,
        showOptions: AndroidShowOptions,
        scope: CoroutineScope,
    ): DisplayRecoverer?
}
