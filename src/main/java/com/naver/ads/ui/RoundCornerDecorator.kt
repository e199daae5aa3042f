/*
 * Declares an empty interface with no members.
 */
package com.naver.ads.ui

interface RoundCornerDecorator
