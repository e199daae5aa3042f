/*
 * Describes one analytics event, stored as a Room row and serialized to JSON under snake_case
 * names.
 */
package com.naver.series.analytics.internal.data.model

import androidx.room.Entity
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The primary key pairs eventId with eventTimestamp, which defaults to construction time in epoch
 * milliseconds; userId is dropped from JSON only, not from Room.
 */
@Serializable
@Entity(primaryKeys = ["eventId", "eventTimestamp"])
data class ClientLog @OptIn(ExperimentalTime::class) constructor(
    @Transient
    val userId: String = "",
    @SerialName("event_id")
    val eventId: String,
    val payload: String?,
    @SerialName("event_timestamp")
    val eventTimestamp: Long = Clock.System.now().toEpochMilliseconds(),
)
