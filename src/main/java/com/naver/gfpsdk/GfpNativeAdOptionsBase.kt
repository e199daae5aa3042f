/*
 * Sealed marker that GfpNativeAdOptions implements, restricting implementers to this module and
 * package.
 */
package com.naver.gfpsdk

sealed interface GfpNativeAdOptionsBase
