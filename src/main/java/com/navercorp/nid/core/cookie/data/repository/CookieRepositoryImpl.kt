package com.navercorp.nid.core.cookie.data.repository

import com.navercorp.nid.core.cookie.data.remote.api.CookieApi

/**
 * Repository of the browser cookie (B cookie) the log server issues: requests go straight to api.
 */
internal class CookieRepositoryImpl(
    val api: CookieApi,
)
