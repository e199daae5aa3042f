/*
 * A WebChromeClient with no overrides, which only code in this module can construct.
 */
package com.naver.series.cookie.charge

import android.webkit.WebChromeClient

class NPaymentChromeClient internal constructor() : WebChromeClient()
