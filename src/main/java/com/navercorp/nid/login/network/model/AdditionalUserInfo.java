/*
 * Holds the account fields of a login answer as Gson reads them from JSON, each under the key
 * given by @SerializedName. Every field, flags such as junior, adult and isgroup included, is kept
 * as the server's text and never parsed, and the getters return it unchanged. @Keep stops
 * shrinking tools from dropping or renaming the class that Gson reads by reflection.
 */
package com.navercorp.nid.login.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** additional_user_info of a login response: the account that logged in. */
@Keep
public class AdditionalUserInfo {
    /**
     * Gson sets these final fields reflectively; with no no-argument constructor it creates the
     * object without running the constructor below, so a key missing from the JSON leaves its
     * field null.
     */
    @SerializedName("id") private final String id;
    @SerializedName("id_no") private final String idNo;
    @SerializedName("id_type") private final String idType;
    @SerializedName("junior") private final String junior;
    @SerializedName("nbpterms") private final String nbpTerms;
    @SerializedName("private_sign") private final String privateSign;
    @SerializedName("birthday") private final String birthday;
    @SerializedName("adult") private final String adult;
    @SerializedName("confidential_id") private final String confidentialId;
    @SerializedName("realname") private final String realName;
    @SerializedName("isgroup") private final String isGroup;
    @SerializedName("same_login_env") private final String sameLoginEnv;

    /**
     * For building an instance in code; arguments are positional, all strings, in the same order
     * as the fields.
     */
    public AdditionalUserInfo(String id, String idNo, String idType, String junior, String nbpTerms, String privateSign,
                              String birthday, String adult, String confidentialId, String realName, String isGroup,
                              String sameLoginEnv) {
        this.id = id;
        this.idNo = idNo;
        this.idType = idType;
        this.junior = junior;
        this.nbpTerms = nbpTerms;
        this.privateSign = privateSign;
        this.birthday = birthday;
        this.adult = adult;
        this.confidentialId = confidentialId;
        this.realName = realName;
        this.isGroup = isGroup;
        this.sameLoginEnv = sameLoginEnv;
    }

    public String getId() { return id; }
    public String getIdNo() { return idNo; }
    public String getIdType() { return idType; }
    public String getJunior() { return junior; }
    public String getNbpTerms() { return nbpTerms; }
    public String getPrivateSign() { return privateSign; }
    public String getBirthday() { return birthday; }
    public String getAdult() { return adult; }
    public String getConfidentialId() { return confidentialId; }
    public String getRealName() { return realName; }
    public String getIsGroup() { return isGroup; }
    public String getSameLoginEnv() { return sameLoginEnv; }
}
