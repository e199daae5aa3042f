/*
 * Declares an empty internal object with no members.
 */
package com.naver.series.extension.kotlin

internal object Constants
