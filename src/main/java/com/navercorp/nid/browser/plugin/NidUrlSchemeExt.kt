package com.navercorp.nid.browser.plugin

/** Scheme tests for links the browser hands to other apps; the url is expected in lower case. */
internal fun String.isMailUrl(): Boolean = startsWith("mailto:")

internal fun String.isTelUrl(): Boolean = startsWith("tel:")

/** Any scheme other than a web page (http, https, about, javascript, data). */
internal fun String.isSpecialScheme(): Boolean =
    !(startsWith("http://") || startsWith("https://") || startsWith("about:") ||
        startsWith("javascript:") || startsWith("data:"))

/** The non-web schemes that may open another app: intents, the store, mail, phone and SMS. */
internal fun String.isAllowedScheme(): Boolean =
    startsWith("intent:") || startsWith("market:") || isMailUrl() || isTelUrl() || startsWith("sms:")
