/*
 * An IOException carrying only a caller-supplied message, so IOException handlers also catch it.
 */
package com.naver.series.core.exception

import java.io.IOException

class UpdateLicenseFailException(message: String) : IOException(message)
