package com.naver.gfpsdk.internal.provider.banner.glad

/**
 * Commands received from the GLAD mediator.
 */
internal enum class GladMediatorCommand(val key: String) {

    /**
     * Requests a resize of the ad.
     * The format of a request message in the [NdaAdWebView] is `...://resize?width=a&height=b`.
     */
    RESIZE("resize"),

    /**
     * Turns exposure change notifications on or off, depending on the `enable` parameter.
     */
    EXPOSURE_CHANGE_SETTING("exposureChangeSetting"),

    /**
     * Passes the ad meta parameters sent from the GLAD creative to the listener.
     */
    AD_META_CHANGED("adMetaChanged"),

    /**
     * Indicates a command that is not supported in the current SDK Version.
     */
    NOT_SUPPORTED("notSupported");

    /**
     * Keys are matched against the host of mediator URIs in
     * GladController.handleGladMediatorCommand. Each must equal what the creative sends.
     */
    companion object {

        /**
         * This is a factory method that parses `GladMediatorCommand` from `key`.
         *
         * If a value matching the specified `key` cannot be found, [NOT_SUPPORTED] is returned.
         *
         * @param key A string token for an command.
         *
         * @return The `GladMediatorCommand` corresponding to `key`.
         */
        @JvmStatic
        fun parse(key: String?): GladMediatorCommand {
            // Case-insensitive, so "RESIZE" matches RESIZE. A null or unknown host returns
            // NOT_SUPPORTED, which the controller logs and otherwise ignores.
            values().forEach { value ->
                if (value.key.equals(key, ignoreCase = true)) {
                    return value
                }
            }

            return NOT_SUPPORTED
        }
    }
}
