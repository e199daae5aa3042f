package com.navercorp.nid.core.ext

/**
 * The value with its whitespace removed, as sent in log fields ("Pixel 7 Pro" gives "Pixel7Pro").
 */
fun String.refine(): String = replace("\\s".toRegex(), "")
