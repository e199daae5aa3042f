/*
 * IOException raised by decompression, optionally wrapping another exception's string form as its
 * message.
 */
package com.cymenix.android.epubreader.internal.core.file.processor

import java.io.IOException

class DecompressException(msg: String?) : IOException(msg) {
    constructor(e: Exception): this(e.toString())
}
