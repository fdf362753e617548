/*
 * Derives a port map from each emitted device list, mapping every device's id to its zero-based
 * position in that list.
 */
package com.pelreno.lemuroid.app.shared.input

import android.view.InputDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class GamePadPortMapFlow(
    private val source: Flow<List<InputDevice>>
) : Flow<InputDeviceManager.GamePadPortMap> {

    override suspend fun collect(collector: FlowCollector<InputDeviceManager.GamePadPortMap>) {
        // Devices with ids 7 and 3 give {7→0, 3→1}, and an empty list gives an empty map.
        source.map { devices ->
            devices.withIndex()
                .associate { (index, device) -> device.id to index }
                .let { precomputedMap -> InputDeviceManager.GamePadPortMap(precomputedMap) }
        }.collect(collector)
    }

}
