/*
 * Declares an empty marker interface with no members.
 */
package com.naver.series.navigator

interface SingleComponent
