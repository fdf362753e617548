/*
 * Wraps each device-to-bindings map from the source flow in an InputBindingsMap, collecting the
 * source anew for every collector.
 */
package com.pelreno.lemuroid.app.shared.input

import android.view.InputDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class InputBindingsMapFlow(
    private val source: Flow<Map<InputDevice, Any?>>
) : Flow<InputDeviceManager.InputBindingsMap> {

    override suspend fun collect(collector: FlowCollector<InputDeviceManager.InputBindingsMap>) {
        // Each emitted map passes through unchanged, with one wrapper per emission.
        source.map { bindings ->
            InputDeviceManager.InputBindingsMap(bindings)
        }.collect(collector)
    }

}
