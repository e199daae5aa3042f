/*
 * Keeps keyname, nvalue and evalue exactly as the server sends them; nothing here parses the two
 * values into numbers or builds a key from them.
 */
package com.navercorp.nid.login.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** rsakey of a login response: the key that encrypts the next password. */
@Keep
public class RSAKey {
    @SerializedName("keyname") private final String keyName;
    @SerializedName("nvalue") private final String nvalue;
    @SerializedName("evalue") private final String evalue;

    /**
     * Gson fills the final fields by reflection, not through this constructor.
     */
    public RSAKey(String keyName, String nvalue, String evalue) {
        this.keyName = keyName;
        this.nvalue = nvalue;
        this.evalue = evalue;
    }

    public String getKeyName() { return keyName; }
    public String getNvalue() { return nvalue; }
    public String getEvalue() { return evalue; }
}
