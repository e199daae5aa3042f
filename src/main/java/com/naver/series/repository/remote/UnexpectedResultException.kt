/*
 * Thrown on an unexpected API response, quoting the optional error.
 */
package com.naver.series.repository.remote

import com.naver.series.core.network.exception.ApiError

class UnexpectedResultException(apiError: ApiError? = null) : Exception("unexpected api response. response = $apiError")
