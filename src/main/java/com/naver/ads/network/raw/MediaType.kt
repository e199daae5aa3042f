/*
 * Declares an empty singleton object with no members.
 */
package com.naver.ads.network.raw

object MediaType
