/*
 * Gson fills login_info and additional_user_info from the answer JSON into private fields; with no
 * setters, a key left out stays null.
 */
package com.navercorp.nid.login.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DeleteTokenDto {
    @SerializedName("login_info") private LoginInfo loginInfo;
    @SerializedName("additional_user_info") private AdditionalUserInfo additionalUserInfo;

    public LoginInfo getLoginInfo() { return loginInfo; }
    public AdditionalUserInfo getAdditionalUserInfo() { return additionalUserInfo; }
}
