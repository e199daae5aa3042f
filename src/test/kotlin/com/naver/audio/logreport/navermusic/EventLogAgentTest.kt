/*
 * Builds a stored EventLogEntity with a transaction id, an audio id and one queued play record,
 * then restores an EventLogAgent from it. The test checks that the agent passes its pre-send
 * validation and keeps the stored audio id.
 */
package com.naver.audio.logreport.navermusic

import com.naver.audio.service.audioplatform.EventRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventLogAgentTest {

    @Test
    fun anAudioPlatformAgentRestoredFromItsStoredRowKeepsItsAudioIdAndMaySendItsQueuedRecords() {
        val play = EventRecord.Builder("7_k").setSq(0).setE(EventType.PLAY).setT("2024-01-01T00:00:00Z").build()
        val stored = EventLogEntity("agent").apply {
            transactionId = "7"
            audioId = "a1"
            queuingRecords = listOf(EventRecordLogEntity("agent", "7_k", true, play))
        }
        // The agent is built only from the stored row, so any state it shows must come from that
        // entity.
        val agent = EventLogAgent.from(stored)
        assertTrue(agent.validateBeforeSendingLog())
        // logEntity is exposed with a wider type, so the test casts it back to EventLogEntity to
        // read audioId.
        assertEquals("a1", (agent.logEntity as EventLogEntity).audioId)
    }
}
