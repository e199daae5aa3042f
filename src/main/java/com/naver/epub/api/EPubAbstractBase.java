/*
 * Abstract class with no members, so subclasses inherit no state or behavior from it.
 */
package com.naver.epub.api;

public abstract class EPubAbstractBase {
}
