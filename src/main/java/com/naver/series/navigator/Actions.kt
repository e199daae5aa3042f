/*
 * Declares an empty singleton object; it has no members to use.
 */
package com.naver.series.navigator

object Actions
