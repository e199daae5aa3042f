/*
 * Declares an empty abstract base class with no members.
 */
package com.naver.epub.parser.generator;

public abstract class AbstractGenerator {
}
