package com.navercorp.nid.login.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** oauth_v1_result of a login response: the token of a simple-login account. */
@Keep
public class OAuth {
    @SerializedName("token") private final String token;
    @SerializedName("token_secret") private final String tokenSecret;

    public OAuth(String token, String tokenSecret) {
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    public String getToken() { return token; }
    public String getTokenSecret() { return tokenSecret; }
}
