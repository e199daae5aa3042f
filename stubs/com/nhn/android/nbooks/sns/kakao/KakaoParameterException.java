// Stand-in for the Kakao link SDK (bundled in the older app under this package), which the registry
// does not serve: a message part that is missing or malformed.
package com.nhn.android.nbooks.sns.kakao;

public class KakaoParameterException extends Exception {
    public KakaoParameterException(String message) {
        super(message);
    }
}
