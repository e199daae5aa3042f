package com.naver.ads.util

/**
 * Creates the User-Agent string sent with the SDK's requests.
 */
fun interface UserAgentFactory {
    fun create(): String
}

/**
 * The system's HTTP user agent.
 */
class DefaultUserAgentFactory : UserAgentFactory {
    override fun create(): String = System.getProperty("http.agent").orEmpty()
}
