/*
 * A final class with no members, so it offers nothing at runtime.
 */
package com.naver.series;

public final class GlideApp {
}
