/*
 * Declares an empty class with no members or behavior.
 */
package com.naver.series.purchase

class ContinuousPurchaseFragmentKt
