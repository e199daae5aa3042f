/*
 * Empty abstract base class, generic in Data, that declares no members.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

abstract class DownloadInfoLogger<Data>
