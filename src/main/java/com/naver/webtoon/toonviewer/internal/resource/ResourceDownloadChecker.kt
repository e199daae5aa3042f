/*
 * Declares an interface with no members, so any class can implement it.
 */
package com.naver.webtoon.toonviewer.internal.resource

interface ResourceDownloadChecker {

}
