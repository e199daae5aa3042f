/*
 * Declares an empty singleton object with no members.
 */
package com.naver.gfpsdk.internal.debugger

object DebuggerConstants
