/*
 * I/O error for device registration, offering the four usual exception constructor forms.
 */
package com.naver.series.download.state

import java.io.IOException

class RegisterDeviceException : IOException {
    constructor() : super()
    constructor(cause: Throwable) : super(cause)
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
