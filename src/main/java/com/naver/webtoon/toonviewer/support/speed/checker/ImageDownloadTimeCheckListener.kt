/*
 * Empty interface, generic in Data, that declares no callbacks.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

interface ImageDownloadTimeCheckListener<Data>
