/*
 * Hands out a manager object typed only as Any, which callers must cast.
 */
package com.naver.series.core.viewer.drm

interface DCFManagerProvider {
  fun getManager(): Any

}
