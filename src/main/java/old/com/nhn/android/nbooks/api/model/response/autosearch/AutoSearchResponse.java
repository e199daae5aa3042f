/*
 * Holds an autocomplete reply: the query text plus its suggestions, assembled through a Builder
 * that adds items one at a time. The response keeps a reference to the builder's own list object.
 * As a result, items added to the same builder after build() also appear in responses already
 * built.
 */
package old.com.nhn.android.nbooks.api.model.response.autosearch;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AutoSearchResponse {
    public AutoSearchResponse(Builder builder) {
        query = builder.query;
        items = builder.items;
    }

    public List<AutoSearchItem> getItems() {
        return items;
    }

    public String getQuery() {
        return query;
    }

    //쿼리
    public final String query;

    public final List<AutoSearchItem> items;

    @Keep
    public static class Builder {

        public Builder() {
            super();
        }

        public Builder setQuery(final String query) {
            this.query = query;
            return this;
        }

        public Builder addItem(final AutoSearchItem item) {
            // The list is created on the first addItem, so a builder that never gets an item gives
            // a response whose items and getItems() are null, not empty.
            if (null == items) {
                items = new ArrayList<AutoSearchItem>();
            }
            items.add(item);
            return this;
        }

        public AutoSearchResponse build() {
            return new AutoSearchResponse(this);
        }

        //쿼리
        private String query;

        private ArrayList<AutoSearchItem> items;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("********** AutoSearchResponse **********").append("\n");
        sb.append("[NAVERBOOKS] query = "+query).append("\n");

        if(null != items){
            for(AutoSearchItem autoItem : items){
                sb.append("[NAVERBOOKS] "+autoItem.toString()).append("\n");
            }
        }

        return sb.toString();
    }
}
