/*
 * Exposes one compile-time year constant through the class's companion object.
 */
package com.naver.series.common.license

class ContentsLicense {
    companion object {
        const val PERMANENT_LICENSE_YEAR = 2099
    }
}
