// Stand-in for the maker's Mobile Security Standards (MSS) SDK, which the registry does not serve and whose
// native library is absent: the result the native side hands to callbacks (code, sub-code, message).
package com.navercloud.mss;

public class MssResult {
    private final int code;
    private final int subCode;
    private final String message;

    public MssResult(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    /** The result code; 1 means the check found what it looked for. */
    public int a() {
        return code;
    }

    public int b() {
        return subCode;
    }

    public String c() {
        return message;
    }
}
