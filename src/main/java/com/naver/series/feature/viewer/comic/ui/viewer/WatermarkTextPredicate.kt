/*
 * Accepts a string only if it is non-null and non-empty; whitespace-only strings pass.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

internal class WatermarkTextPredicate : suspend (String?) -> Boolean {

    override suspend fun invoke(str: String?): Boolean {
        return !str.isNullOrEmpty()
    }
}
