package com.braze.models.recommended

/**
 * Represents a recommended event type.
 */
interface RecommendedEvent
