/*
 * Declares an empty interface with no members or behavior of its own.
 */
package com.naver.ads.video.player

interface VolumeProvider
