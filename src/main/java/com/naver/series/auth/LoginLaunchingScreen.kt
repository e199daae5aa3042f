package com.naver.series.auth

/**
 * A screen that starts the login itself. While it has, SLoginManager does not send it to the
 * entrance.
 */
interface LoginLaunchingScreen {
    val isLoginLaunched: Boolean
}
