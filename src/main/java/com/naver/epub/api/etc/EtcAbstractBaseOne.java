/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.naver.epub.api.etc;

public abstract class EtcAbstractBaseOne {
}
