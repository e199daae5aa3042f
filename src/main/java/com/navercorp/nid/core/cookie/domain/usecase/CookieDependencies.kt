package com.navercorp.nid.core.cookie.domain.usecase

/**
 * What FetchBCookieLambda needs from its owner: the cookie repository to request through.
 */
interface CookieDependencies {
    val repository: Any
}
