package com.navercorp.nid.crypto

/**
 * Receiver of the OAuth 1.0 HMAC-SHA1 signature functions of the login requests
 * (com.navercorp.nid.login.crypto.loginHmacSignature / loginHmacSignatureWithoutUrlEncoder).
 */
object NidHmac
