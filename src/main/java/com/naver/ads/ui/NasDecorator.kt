package com.naver.ads.ui

/**
 * A marker interface for the SDK's views whose drawing goes through a [NasViewDecorator].
 */
interface NasDecorator
