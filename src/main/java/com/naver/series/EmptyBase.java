/*
 * Abstract class with no members that code can extend as a common base type.
 */
package com.naver.series;

public abstract class EmptyBase {}
