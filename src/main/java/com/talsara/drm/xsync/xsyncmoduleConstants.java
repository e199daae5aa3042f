/*
 * Shared numeric constants; xsyncmodule inherits them by implementing this interface.
 */
package com.talsara.drm.xsync;

/***************************************/
/************ 기본적인 변수 ************/
/***************************************/


public interface xsyncmoduleConstants {

	/************* 리턴 값 별칭 ***********/
	final static int FALSE = 0;
	/**
	 * TRUE is a boolean while FALSE and NULL are ints, so TRUE cannot be compared with them
	 * directly.
	 */
	final static boolean TRUE = true;
	final static int NULL = 0;

	final static int LICENSERESULT_ST_RESULT_LEN = 63;
	final static int LICENSERESULT_ST_DESCRIPTION_LEN = 2047;

	
	
	/************* License Type *************/
	final static int E_LIC_TYPE_UNLIMITED = 0;
	

}
