/*
 * Same four keys and field types as GetTokenLoginDto; Gson fills the private fields, and the
 * getters return them as read, null for any key left out.
 */
package com.navercorp.nid.login.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** Body of a token login response. oauth and rsakey may be absent. */
@Keep
public class TokenLoginDto {
    @SerializedName("login_info") private LoginInfo loginInfo;
    @SerializedName("additional_user_info") private AdditionalUserInfo additionalUserInfo;
    /**
     * oauth_v1_result maps to the field oauth.
     */
    @SerializedName("oauth_v1_result") private OAuth oauth;
    @SerializedName("rsakey") private RSAKey rsaKey;

    public LoginInfo getLoginInfo() { return loginInfo; }
    public AdditionalUserInfo getAdditionalUserInfo() { return additionalUserInfo; }
    public OAuth getOauth() { return oauth; }
    public RSAKey getRsaKey() { return rsaKey; }
}
