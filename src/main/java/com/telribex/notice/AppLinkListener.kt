/*
 * Single-method fun interface, so a lambda can receive each clicked link's URL.
 */
package com.telribex.notice

fun interface AppLinkListener {

    fun onLinkClicked(url: String)

}
