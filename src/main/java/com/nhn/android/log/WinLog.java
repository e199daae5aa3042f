/*
 * Declares an empty public class with no fields or methods.
 */
package com.nhn.android.log;

public class WinLog {

}
