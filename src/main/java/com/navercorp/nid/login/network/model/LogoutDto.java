/*
 * Gson body holding only login_info; getLoginInfo returns null if the answer lacks that key.
 */
package com.navercorp.nid.login.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LogoutDto {
    @SerializedName("login_info") private LoginInfo loginInfo;

    public LoginInfo getLoginInfo() { return loginInfo; }
}
