package com.naver.series.feature.comment.presenter

/**
 * Declares no members, so implementing it adds no required methods.
 */
interface DeleteCommentDelegate {
}
