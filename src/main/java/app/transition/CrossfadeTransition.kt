/*
 * Builds a crossfade from a target's current drawable to a result's drawable and hands it to the
 * target. The factory decides per result: non-success results and memory-cache hits go to
 * BindingBase.Factory.NONE, and every other result gets a CrossfadeTransition. The duration is
 * checked to be positive both in the factory and again in the transition.
 */
package app.transition

import app.drawable.CrossfadeDrawable
import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class CrossfadeTransition(
    private val target: TransitionTarget,
    private val request: ImageResult,
    val durationMillis: Int,
    val transitionEnabled: Boolean,
) : BindingBase {
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // fadeStart is false only for a success result whose placeholder was cached.
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = request.drawable,
            scale = request.request.scale,
            durationMillis = durationMillis,
            fadeStart = request !is SuccessResult || !request.isPlaceholderCached,
            preferExactIntrinsicSize = transitionEnabled,
        )
        // An ErrorResult gets the same crossfade drawable as a success, only delivered through
        // onError.
        when (request) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }
    }

    class CrossfadeFactory(
        private val durationMillis: Int = 100,
        private val transitionEnabled: Boolean = false,
    ) : BindingBase.Factory {
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): BindingBase = when {
            result !is SuccessResult -> BindingBase.Factory.NONE.create(target, result)
            result.dataSource == DataSource.MEMORY_CACHE -> BindingBase.Factory.NONE.create(target, result)
            else -> CrossfadeTransition(target, result, durationMillis, transitionEnabled)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CrossfadeFactory &&
                durationMillis == other.durationMillis &&
                transitionEnabled == other.transitionEnabled
        }

        /**
         * Combines the same two fields that equals compares, so equal factories hash alike.
         */
        override fun hashCode(): Int = durationMillis * 31 + transitionEnabled.hashCode()
    }
}
