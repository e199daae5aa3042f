/*
 * Wraps the count_list of a comment-count reply; getCount returns the first entry's count, or 0
 * when the list is null or empty, and ignores later entries.
 */
package old.com.nhn.android.nbooks.api.model.response.comment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * v0_naver_count_by_object_ids_json
 */
public class CommentCountResponse extends CommentResponse {
    @JsonProperty("count_list")
    public List<CommentCount> countList;

    public int getCount() {
        if (countList != null && countList.size() > 0) {
            return countList.get(0).count;
        }

        return 0;
    }

    @Override
    public String toString() {
        return "CommentCountResponse{" +
                "count=" + countList +
                '}';
    }
}
