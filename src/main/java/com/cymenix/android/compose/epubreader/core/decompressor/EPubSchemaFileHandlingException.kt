/*
 * An IOException that carries only the wrapped throwable's message, not the throwable as its
 * cause.
 */
package com.cymenix.android.compose.epubreader.core.decompressor

import java.io.IOException

internal class EPubSchemaFileHandlingException(throwable: Throwable) :
    IOException(throwable.message)
