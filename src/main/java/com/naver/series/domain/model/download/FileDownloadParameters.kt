package com.naver.series.domain.model.download

/**
 * A file download the in-app browser's web view asked for, kept while the storage permission is
 * requested. The values are the ones the web view's download listener passed.
 */
data class FileDownloadParameters(
    val url: String,
    val userAgent: String,
    val contentDisposition: String,
    val mimeType: String
)
