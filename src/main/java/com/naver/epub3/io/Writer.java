/*
 * Empty interface: it declares no methods, so any class may implement it.
 */
package com.naver.epub3.io;

public interface Writer {
}
