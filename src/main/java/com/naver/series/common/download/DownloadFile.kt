/*
 * Declares an empty class whose companion object has no members.
 */
package com.naver.series.common.download

class DownloadFile {
    companion object
}
