/*
 * Its behaviour comes entirely from GfpInterstitialAdManagerBase, and only module code can
 * construct it.
 */
package com.naver.gfpsdk

class GfpInterstitialAdManager internal constructor() : GfpInterstitialAdManagerBase()
