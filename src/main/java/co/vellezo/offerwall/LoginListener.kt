package co.vellezo.offerwall

/**
 * Set by the offerwall before it asks the host app to log in; the host calls onLogin once the
 * user has logged in (VellezoInternal.setUid does this for a new uid).
 */
interface LoginListener {
    fun onLogin()
}
