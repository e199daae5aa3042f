/*
 * Holds one user's record from a user response: identifier, home page, nickname and optional
 * creator extras.
 */
package com.naver.webtoon.comment.data.remote.user.response

import com.naver.webtoon.comment.data.remote.post.response.CreatorExtra

data class UserResponseBody(val cuid: String,
                            val homePage: PageInfo,
                            val nickname: String,
                            val extraList: List<CreatorExtra>?)
