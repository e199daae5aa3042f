package com.naver.series.comment.model

/**
 * Classifies a comment entry; each constant carries its own note.
 */
enum class CommentItemType {
  /**
   * 일반 댓글
   */
  COMMENT,
  /**
   * 답글
   */
  REPLY,

  /**
   * 삭제/블라인드
   */
  DELETED_BLIND,

  /**
   * 차단된
   */
  BLOCKED
}
