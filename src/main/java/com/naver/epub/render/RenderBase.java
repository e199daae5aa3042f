/*
 * Declares an abstract base type with no members and no behavior of its own.
 */
package com.naver.epub.render;

public abstract class RenderBase {
}
