/*
 * An empty abstract class with no members; it only supplies a type.
 */
package com.naver.series.common.download;

public abstract class DownloadMarker {}
