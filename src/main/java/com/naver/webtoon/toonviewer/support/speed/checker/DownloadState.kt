/*
 * Four download states; DownloadTimeInfo stores one under the key state.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

enum class DownloadState {
    START, SUCCESS, CANCEL, FAIL
}
