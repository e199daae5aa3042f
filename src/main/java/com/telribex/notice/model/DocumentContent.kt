/*
 * One board document: identifiers, revision, timestamps, a new-badge flag, title and body, each
 * with a default.
 */
package com.telribex.notice.model

data class DocumentContent(
    val id: Long = 0,
    val revision: Long = 0,
    val registered: Long = 0,
    val updated: Long = 0,
    val newBadge: Boolean = false,
    val title: String = "",
    val body: String = ""
)
