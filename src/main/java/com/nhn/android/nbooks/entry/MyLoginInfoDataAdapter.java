/*
 * Gives one coupon URL getter over a LoginInfoData or, for anything else, a MyInfoData. It picks
 * the branch once in the constructor using instanceof.
 */
package com.nhn.android.nbooks.entry;

public class MyLoginInfoDataAdapter {

    private boolean isLoginInfoDataType;
    private Object obj;

    public MyLoginInfoDataAdapter(Object obj) throws NullPointerException {
        this.obj = obj;
        this.isLoginInfoDataType = obj instanceof LoginInfoData;

    }

    public String getCouponUrl() {
        return this.isLoginInfoDataType ? ((LoginInfoData) this.obj).getCouponInfo().getCouponBoxUrl() : ((MyInfoData) this.obj).couponUrl;
    }
}
