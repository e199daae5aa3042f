/*
 * Empty class with no members; it holds no state and defines no behavior.
 */
package com.naver.epub3.opf;

public class Bindings {
}
