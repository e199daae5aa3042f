/*
 * Base class for comment replies that turns the error block into the shared Error type.
 */
package old.com.nhn.android.nbooks.api.model.response.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

import old.com.nhn.android.nbooks.api.model.response.common.Error;
import old.com.nhn.android.nbooks.api.model.response.common.ErrorGettable;

public class CommentResponse implements ErrorGettable {
    @JsonProperty("error")
    public CommentError commentError;

    @Override
    public Error getError() {
        // Code "0" means success and yields null; any other code is parsed to an int, e.g. "1001"
        // gives error.code 1001. A reply without an error block throws NullPointerException here,
        // and a non-numeric code throws NumberFormatException.
        if ("0".equals(commentError.code)) {
            return null;
        } else {
            Error error = new Error();
            error.code = Integer.valueOf(commentError.code);
            error.msg = commentError.message;

            return error;
        }
    }

    @Override
    public String toString() {
        return "CommentResponse{" +
                "commentError=" + commentError +
                '}';
    }
}
