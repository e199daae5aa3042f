/*
 * Declares an empty singleton object with no members.
 */
package com.telribex.notice.board

object WebViewConsts
