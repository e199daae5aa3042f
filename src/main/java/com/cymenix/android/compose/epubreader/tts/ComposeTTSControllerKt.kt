/*
 * Builds one ComposeTTSControllerImpl per composition, initializes it on entering composition and
 * releases it on leaving.
 */
@file:JvmName("ComposeTTSControllerKt")

package com.cymenix.android.compose.epubreader.tts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.cymenix.android.compose.epubreader.tts.adapter.EPubReaderTTSAdapter

@Composable
public fun rememberEPubTTSController(
    engine: TTSEngine,
    adapter: EPubReaderTTSAdapter,
    ttsFactory: TTSFactory,
    eventListener: ComposeTTSEventListener = ComposeTTSEventListener,
): ComposeTTSController {
    // Without keys, later engine, adapter or ttsFactory values do not replace this instance.
    val ttsController = remember {
        ComposeTTSControllerImpl(
            engine = engine,
            adapter = adapter,
            ttsFactory = ttsFactory
        )
    }

    // Keyed on Unit, so it runs once; the listener is set before initialize() is called.
    DisposableEffect(key1 = Unit) {
        ttsController.setEventListener(listener = eventListener)
        ttsController.initialize()
        onDispose { ttsController.release() }
    }

    return ttsController
}
