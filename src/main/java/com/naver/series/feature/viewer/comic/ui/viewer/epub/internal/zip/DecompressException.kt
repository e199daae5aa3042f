/*
 * IOException for unreadable ZIP data; the Exception constructor keeps only its toString text.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip

import java.io.IOException

class DecompressException : IOException {
    constructor(msg: String) : super(msg)
    constructor(exception: Exception) : super(exception.toString())
}
