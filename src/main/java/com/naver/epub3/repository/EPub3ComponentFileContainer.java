/*
 * Interface that declares no methods; implementing it adds no obligations.
 */
package com.naver.epub3.repository;

public interface EPub3ComponentFileContainer {
}
