/*
 * Stacks the dark and light preview annotations, so one annotation renders both themes.
 */
package com.naver.webtoon.comment.presenter.base.preview

@DarkItemPreview
@LightItemPreview
annotation class ItemPreview
