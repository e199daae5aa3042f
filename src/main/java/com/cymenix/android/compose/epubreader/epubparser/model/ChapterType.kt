package com.cymenix.android.compose.epubreader.epubparser.model

enum class ChapterType {
    COVER,
    COPYRIGHT,
    BODY,
}
