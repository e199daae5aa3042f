package old.com.nhn.android.nbooks.api.error;

/**
 * 서버 응답 오류 코드가 있을때 호가되는 예외
 */
public class ApiResponseException extends Exception {

    /**
     * ResponseErrorHandler creates this with "url:message[code]" to report it to Nelo, without
     * throwing it.
     */
    public ApiResponseException(String message) {
        super(message);
    }
}
