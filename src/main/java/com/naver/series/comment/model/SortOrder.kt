/*
 * Sort options for comment lists, each with its lowercase text form.
 */
package com.naver.series.comment.model

enum class SortOrder(val orderString: String) {
  NEW("new"),
  OLD("old"),
  BEST("best"),
  LIKE("like")
}
