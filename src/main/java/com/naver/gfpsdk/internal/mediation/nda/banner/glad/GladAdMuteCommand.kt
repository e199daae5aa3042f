package com.naver.gfpsdk.internal.mediation.nda.banner.glad

/**
 * Command for registering the behavior when interacting with the `Mute this ad` feature.
 */
internal enum class GladAdMuteCommand(val key: String) {

    /**
     * Keys must match the hosts built in GladAdMuteBridge.addEventListener. Renaming only one side
     * makes the event parse as NOT_SUPPORTED.
     */
    AD_MUTE_COMPLETED("adMuteCompleted"),

    TOUCH_STARTED("touchStarted"),

    TOUCH_ENDED("touchEnded"),

    /**
     * Indicates a command that is not supported in the current SDK Version.
     */
    NOT_SUPPORTED("notSupported");

    companion object {

        /**
         * This is a factory method that parses `GladAdMuteCommand` from `key`.
         *
         * If a value matching the specified `key` cannot be found, [NOT_SUPPORTED] is returned.
         *
         * @param key A string token for an command.
         *
         * @return The `GladAdMuteCommand` corresponding to `key`.
         */
        @JvmStatic
        fun parse(key: String?): GladAdMuteCommand {
            // Case-insensitive match on the URI host. A null host returns NOT_SUPPORTED, which
            // GladController only logs.
            values().forEach { value ->
                if (value.key.equals(key, ignoreCase = true)) {
                    return value
                }
            }

            return NOT_SUPPORTED
        }
    }
}
