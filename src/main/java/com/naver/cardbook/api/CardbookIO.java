/*
 * Opens and closes a card book repository, each returning an int result code.
 */
package com.naver.cardbook.api;

public interface CardbookIO {

	int closeRepository();

	int openRepository(String path);

}
