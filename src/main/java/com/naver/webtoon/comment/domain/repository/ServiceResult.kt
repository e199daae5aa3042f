package com.naver.webtoon.comment.domain.repository

/**
 * The outcome of a repository call: the value, or the domain exception it failed with.
 */
typealias ServiceResult<T> = Result<T>
