/*
 * IllegalStateException built from either a message or a wrapped cause.
 */
package com.naver.series.core.exception

class InvalidContentsViewDataException : IllegalStateException {
    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)
}
