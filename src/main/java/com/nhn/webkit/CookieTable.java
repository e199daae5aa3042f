/*
 * Empty class with NewApi lint checks suppressed.
 */
package com.nhn.webkit;

import android.annotation.SuppressLint;

@SuppressLint("NewApi")
public class CookieTable {
}
