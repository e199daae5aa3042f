/*
 * Wraps the viewer's page-ownership and following flags in a nested state value.
 */
package com.naver.webtoon.comment.domain.entity

data class PageEntity(val userState: UserState) {
    data class UserState(val isPageOwner: Boolean, val isFollowing: Boolean)
}
