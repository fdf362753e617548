/*
 * Keeps a mutable list of view listeners; duplicates are allowed, and removal drops only the first
 * match.
 */
package app.view

internal class ListenerHolder {
    private val listeners = mutableListOf<ViewListener>()

    fun addListener(listener: ViewListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ViewListener) {
        listeners.remove(listener)
    }
}
