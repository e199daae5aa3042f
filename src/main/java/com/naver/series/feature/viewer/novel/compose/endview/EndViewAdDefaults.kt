/*
 * Declares an internal singleton object with no members.
 */
package com.naver.series.feature.viewer.novel.compose.endview

internal object EndViewAdDefaults
