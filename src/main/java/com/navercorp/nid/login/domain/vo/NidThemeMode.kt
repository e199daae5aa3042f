package com.navercorp.nid.login.domain.vo

/**
 * Theme of the SDK's login screens: DEFAULT follows the system setting, DARK and LIGHT force one.
 */
enum class NidThemeMode {
    DEFAULT,
    DARK,
    LIGHT,
}
