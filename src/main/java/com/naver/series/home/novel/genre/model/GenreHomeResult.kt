/*
 * Wraps the ordered genre home items as one value-compared result.
 */
package com.naver.series.home.novel.genre.model

import androidx.annotation.Keep

@Keep
data class GenreHomeResult(val contentsList: List<GenreHomeItem>)
