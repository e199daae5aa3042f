/*
 * Abstract base class with no members.
 */
package com.naver.epub.selection;

public abstract class SelectionBase {
}
