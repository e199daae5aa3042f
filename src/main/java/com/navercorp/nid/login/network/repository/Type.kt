package com.navercorp.nid.login.network.repository

/**
 * Answer format asked of the login server; version is sent as the "version" parameter.
 */
enum class Type(val version: String) {
    XML("xml"),
    JSON("json")
}
