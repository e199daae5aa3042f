/*
 * Request codes for starting login activities for a result; each value is distinct, so returned
 * results can be matched.
 */
package com.naver.login.core;

public class NidActivityRequestCode {

    public static final int IDP_LOGIN = 0x258;
    public static final int IDP_LOGIN_GOOGLE = 0x259;
    public static final int NID_WEB_VIEW = 2;
    public static final int ONE_TIME_NUMBER_VIEW = 200;
    public static final int SIGN_IN = 400;
}
