/*
 * Empty singleton used as the receiver for the icon extension properties declared in this package.
 */
package com.naver.webtoon.comment.presenter.base.icon

object APTIcon
