package com.navercorp.nid.login.exception

/**
 * Thrown by the SDK's entry points when they are used in a state that does not allow it, such as
 * before the SDK has been initialized.
 */
class NidLoginException(message: String) : Exception(message)
