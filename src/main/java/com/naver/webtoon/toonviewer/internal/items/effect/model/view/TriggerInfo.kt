/*
 * Mutable trigger record linking a trigger id to a target page, with an offset and a fired flag,
 * compared by value across all four fields.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.view

class TriggerInfo {
    /**
     * Reading before assignment throws UninitializedPropertyAccessException, which equals,
     * hashCode and toString all reach.
     */
    lateinit var triggerId: String
    lateinit var targetPageId: String
    var offsetPosition: Int = 0
    var triggred: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TriggerInfo) return false

        if (triggerId != other.triggerId) return false
        if (targetPageId != other.targetPageId) return false
        if (offsetPosition != other.offsetPosition) return false
        // Flipping triggred changes equality and hashCode, so a hashed collection holding this
        // instance won't find it afterwards.
        if (triggred != other.triggred) return false

        return true
    }

    override fun hashCode(): Int {
        var result = triggerId.hashCode()
        result = 31 * result + targetPageId.hashCode()
        result = 31 * result + offsetPosition
        result = 31 * result + (if (triggred) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TriggerInfo(triggerId=$triggerId, targetPageId=$targetPageId, offsetPosition=$offsetPosition, triggred=$triggred)"
    }
}
