/*
 * Holds one comment count. Jackson passes count as a string, and setCount parses it, throwing
 * NumberFormatException if it is not an integer.
 */
package old.com.nhn.android.nbooks.api.model.response.comment;

import com.fasterxml.jackson.annotation.JsonSetter;

public class CommentCount {
    public int count;

    @JsonSetter("count")
    public void setCount(String count) {
        this.count = Integer.valueOf(count);
    }

    @Override
    public String toString() {
        return "CommentCount{" +
                "count=" + count +
                '}';
    }
}
