/*
 * Describes a TTS model file by source, size text and version.
 */
package com.naver.series.domain.model.viewer.novel

data class WebtoonTTSModelFileUpdateInfoItem(
    val src: String,
    val size: String,
    val version: String
) {
    /**
     * toLong throws when size is not a plain integer, so construction fails.
     */
    val sizeValue = size.toLong()
    /**
     * If src has no slash, the whole of src is used.
     */
    val fileName: String = src.substringAfterLast("/")
}
