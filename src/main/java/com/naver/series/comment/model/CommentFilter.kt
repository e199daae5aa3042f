/*
 * Two comment list filters: best comments only, or all.
 */
package com.naver.series.comment.model

enum class CommentFilter  {
  BEST, ALL
}
