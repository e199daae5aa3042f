/*
 * Result codes that login activities report when they finish, which the caller reads to learn the
 * outcome.
 */
package com.naver.login.core;

public class NidActivityResultCode {

    /**
     * COMMON_CANCELED and COMMON_LOGIN equal Android's Activity.RESULT_CANCELED (0) and RESULT_OK
     * (-1).
     */
    public static final int COMMON_CANCELED = 0x0000;
    public static final int COMMON_LOGIN = -1;
    public static final int COMMON_LOGOUT = 0x012C;
    public static final int NID_WEB_VIEW_AUTH_FAIL = 0x1f4;

    public static final int IDP_ERROR_OCCURRED = 0x02bc;
    public static final int IDP_WITHOUT_MESSAGE = 0x02bd;

    public static final int IDP_UPDATE_SUCCESS = 0x02d0;
    public static final int IDP_JOIN_NEED_UPDATE = 0x02c7;
    public static final int IDP_JOIN_SUCCESS = 0x02c6;
}
