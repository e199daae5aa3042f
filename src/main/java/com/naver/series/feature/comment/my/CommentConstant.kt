package com.naver.series.feature.comment.my

/**
 * Null yields an empty string; &amp; is decoded last so "&amp;lt;" ends as "&lt;", not "<". Runs
 * of three or more newlines collapse to one blank line.
 */
fun String?.unescapeHtml() = (this ?: "").replace("&gt;", ">")
    .replace("&lt;", "<")
    .replace("&amp;", "&")
    .replace("&nbsp;", " ")
    .replace("&quot;", "\"")
    .replace("\\n{3,}".toRegex(), "\n\n")
