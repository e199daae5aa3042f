/*
 * Declares an empty public class that holds no fields or behavior.
 */
package com.naver.series;

public class DataBindingInfo {
}
