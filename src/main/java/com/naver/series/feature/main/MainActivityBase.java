/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.naver.series.feature.main;

public abstract class MainActivityBase {
}
