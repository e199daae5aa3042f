package com.cymenix.android.compose.epubreader

/**
 * Defines scrap change actions.
 */
public enum class ScrapChangeAction {
    /**
     * ScrapChangeInfo pairs one of these with the scraps it applies to.
     */
    ADD, REMOVE
}
