/*
 * A page of documents with its count and the next sequence value.
 */
package com.telribex.notice.model

data class DocumentList(
    val nextSeq: Long = 0,
    val count: Int = 0,
    val documents: List<DocumentContent> = emptyList()
)
