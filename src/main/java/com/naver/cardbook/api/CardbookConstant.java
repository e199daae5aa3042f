/*
 * Result codes returned by CardbookIO's open and close methods.
 */
package com.naver.cardbook.api;

public interface CardbookConstant {

	interface CodeResultOpenClose {

		 static final int SUCCESS = 1;

		 static final int FAIL = 0;
	}

}
