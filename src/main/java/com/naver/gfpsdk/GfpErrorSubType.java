/*
 * Empty final class with no members; it cannot be subclassed.
 */
package com.naver.gfpsdk;

public final class GfpErrorSubType {
}
