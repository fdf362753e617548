/*
 * Merges the shortcut flows of the given devices into one stream of device-to-shortcut maps and
 * hands it to the collector, suspending until that stream ends.
 */
package com.pelreno.lemuroid.app.shared.input

import android.view.InputDevice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class GameShortcutsFlatMapLatest(
    private val manager: InputDeviceManager
) {

    suspend operator fun invoke(
        collector: FlowCollector<Map<InputDevice, Any?>>,
        devices: List<InputDevice>
    ) {
        // Combine waits for a first value from every device's flow before emitting, and an empty
        // device list emits nothing.
        devices
            .map { device -> manager.getShortcutsFlow(device).map { shortcut -> device to shortcut } }
            .let { flows -> combine(flows) { devicesAndShortcuts -> devicesAndShortcuts.toMap() } }
            .let { collector.emitAll(it) }
    }

}
