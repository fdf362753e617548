/*
 * Merges each device's bindings flow into one stream of device-to-bindings maps, re-emitting the
 * whole map whenever one device's bindings change.
 */
package com.pelreno.lemuroid.app.shared.input

import android.view.InputDevice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class InputBindingsFlatMapLatest(
    private val manager: InputDeviceManager
) {
    suspend operator fun invoke(
        collector: FlowCollector<Map<InputDevice, Any?>>,
        devices: List<InputDevice>
    ) {
        val deviceFlows = devices.map { device ->
            manager.getBindingsFlow(device).map { bindings -> device to bindings }
        }
        // No map is emitted until every device has produced bindings, and with no devices nothing
        // is emitted.
        collector.emitAll(combine(deviceFlows) { devicesAndBindings -> devicesAndBindings.toMap() })
    }
}
