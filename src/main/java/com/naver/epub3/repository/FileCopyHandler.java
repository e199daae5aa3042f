/*
 * Class with no members that implements the empty FileCopyable interface.
 */
package com.naver.epub3.repository;

public class FileCopyHandler implements FileCopyable {
}
