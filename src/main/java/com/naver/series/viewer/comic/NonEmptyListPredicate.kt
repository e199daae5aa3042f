package com.naver.series.viewer.comic

/** Tells whether the emitted list has any element. */
internal class NonEmptyListPredicate {
    /**
     * A null list counts as empty and gives false.
     */
    suspend operator fun invoke(viewEvents: List<*>?): Boolean = viewEvents != null && viewEvents.isNotEmpty()
}
