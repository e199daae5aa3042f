package com.navercorp.nid.account

object AccountDefine {
    /** Account type under which simple-login accounts are kept in the system account store. */
    const val ACCOUNT_TYPE = "com.naver.nid.account"
    const val KEY_TOKEN = "nid_token"
    const val KEY_TOKEN_SECRET = "nid_token_secret"
    const val KEY_TOKEN_CREATED = "nid_token_created"
    const val KEY_TOKEN_VALID = "nid_token_valid"
    const val KEY_CONFIDENT = "nid_confident"
    const val KEY_RESTORED_BST = "nid_restored_bst"
    const val KEY_SHARED = "nid_shared"
}
