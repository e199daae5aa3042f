// Stand-in for the API gateway library's Base64 helper, which the registry does not serve: encodes
// bytes as standard Base64 text without line breaks.
package com.naver.api.util;

public final class Base64 {
    private Base64() {
    }

    public static String encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
