package com.navercorp.nid.login.api;

/**
 * How a login is tried. The flags tell the login process what to do with the result:
 * simple login (a stored account token), whether the result is saved and announced,
 * whether an auth failure invalidates the stored token, and whether a new token is stored.
 */
public enum LoginType {
    NONE("none", false, false, false, false),
    NORMAL("normal", false, true, false, false),
    AUTO("auto", false, true, false, false),
    TOKEN("token", true, true, true, false),
    GET_TOKEN("get_token", true, true, false, true),
    GET_TOKEN_NOCOOKIE("get_token_nocookie", true, false, false, true),
    SNS_LOGIN("sns_login", true, true, false, true),
    XID("xid", false, true, false, false),
    BS_TOKEN_LOGIN("bs_token_login", true, true, true, false),
    FIND_ID_LOGIN("find_id_login", true, true, false, true);

    private final String value;
    private final boolean simpleLogin;
    private final boolean saveResult;
    private final boolean makeTokenInvalidWhenAuthFail;
    private final boolean saveSimpleToken;

    LoginType(String value, boolean simpleLogin, boolean saveResult, boolean makeTokenInvalidWhenAuthFail,
              boolean saveSimpleToken) {
        this.value = value;
        this.simpleLogin = simpleLogin;
        this.saveResult = saveResult;
        this.makeTokenInvalidWhenAuthFail = makeTokenInvalidWhenAuthFail;
        this.saveSimpleToken = saveSimpleToken;
    }

    public String getValue() {
        return value;
    }

    public boolean isSimpleLogin() {
        return simpleLogin;
    }

    public boolean isSaveResult() {
        return saveResult;
    }

    public boolean isMakeTokenInvalidWhenAuthFail() {
        return makeTokenInvalidWhenAuthFail;
    }

    public boolean isSaveSimpleToken() {
        return saveSimpleToken;
    }

    public static LoginType fromString(String value) {
        for (LoginType type : values()) {
            if (type.value.equals(value) || type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
