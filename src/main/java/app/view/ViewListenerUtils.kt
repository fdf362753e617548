/*
 * Attaches a lazily created ListenerHolder to each view through a view tag, and reads a Boolean
 * flag from a second tag on the view or its ancestors.
 */
package app.view

import android.view.View
import androidx.core.view.ancestors

private fun getOrCreateHolder(view: View): ListenerHolder {
    return view.getTag(listenerTagKey) as ListenerHolder? ?: ListenerHolder().also {
        view.setTag(listenerTagKey, it)
    }
}

fun addListener(view: View, listener: ViewListener) {
    return getOrCreateHolder(view).addListener(listener)
}

/**
 * Creates a holder even when the view had none.
 */
fun removeListener(view: View, listener: ViewListener) {
    return getOrCreateHolder(view).removeListener(listener)
}

private val listenerTagKey = R.id.listener_holder_tag
private val attachedTagKey = R.id.flagged_tag

fun View.isFlagged(): Boolean = (getTag(attachedTagKey) as? Boolean) ?: false

fun View.hasFlaggedParent(): Boolean = ancestors.filterIsInstance<View>().any { it.isFlagged() }
