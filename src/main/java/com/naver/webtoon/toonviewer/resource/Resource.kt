package com.naver.webtoon.toonviewer.resource

/** A resource the viewer loads for a cut or layer. */
class Resource private constructor() {
    /** Where its loading stands. */
    enum class Status {
        None,
        Progress,
        Success,
        Fail,
    }
}
