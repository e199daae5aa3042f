package com.naver.series.viewer.ui.novel

/** Checks that the list is present and not empty. */
private class NonEmptyListLambda : suspend (List<*>?) -> Boolean {

    override suspend operator fun invoke(p1: List<*>?): Boolean {
        // Null and empty lists both give false; any element at all gives true.
        return p1 != null && p1.isNotEmpty()
    }
}
