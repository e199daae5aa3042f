/*
 * Carries the error block of a comment reply: code is read from the JSON field no. CommentResponse
 * treats code "0" as success.
 */
package old.com.nhn.android.nbooks.api.model.response.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CommentError {
    @JsonProperty("no")
    public String code;
    public String message;

    @Override
    public String toString() {
        return "CommentError{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
