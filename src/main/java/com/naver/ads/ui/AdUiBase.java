/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.naver.ads.ui;

public abstract class AdUiBase {

}
