/*
 * I/O error for too little storage space, carrying the directory, available bytes and content
 * length; either size may be null.
 */
package com.naver.series.download.state

import java.io.IOException

class NoSpaceLeftException(
    val downloadDirPath: String,
    val availableBytes: Long?,
    val contentLength: Long?,
    cause: Throwable? = null
) : IOException("content length over than available bytes. $availableBytes < $contentLength / $downloadDirPath", cause)
