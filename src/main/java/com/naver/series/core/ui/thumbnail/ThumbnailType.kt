/*
 * Three thumbnail sizes; setThumbnail only checks this value for null.
 */
package com.naver.series.core.ui.thumbnail

enum class ThumbnailType {
    SMALL, MEDIUM, LARGE
}
