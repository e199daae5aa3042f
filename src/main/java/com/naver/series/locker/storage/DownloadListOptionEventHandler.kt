/*
 * Declares a class with no constructor parameters, body or members.
 */
package com.naver.series.locker.storage

class DownloadListOptionEventHandler
