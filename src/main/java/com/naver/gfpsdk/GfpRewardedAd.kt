/*
 * Declares the abstract rewarded ad type, a GfpAd with no added members.
 */
package com.naver.gfpsdk

abstract class GfpRewardedAd : GfpAd
