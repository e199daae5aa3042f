/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.naver.epub.repository.search;

public abstract class SearchBase {

}
