/*
 * Immutable autocomplete suggestion built step by step through its nested Builder. The private
 * constructor copies the builder's five values once, so an item never changes after build(). The
 * builder turns the server's Y/N visibility flag into a boolean. Unset strings stay null, the flag
 * false and type 0.
 */
package old.com.nhn.android.nbooks.api.model.response.autosearch;

import androidx.annotation.Keep;

@Keep
public class AutoSearchItem {
    private AutoSearchItem(final Builder builder) {
        this.keyword = builder.keyword;
        this.contentsNo = builder.contentsNo;
        this.category = builder.category;
        this.isInvisibleContent = builder.isInvisibleContent;
        this.type = builder.type;
    }

    public final String keyword;
    public final String contentsNo;
    public final String category;
    public final boolean isInvisibleContent;
    public final int type;

    @Keep
    public static class Builder {
        private String keyword;      // 제목

        private String contentsNo;      // 작품 ID

        private String category;      // 카테고리

        private boolean isInvisibleContent;   // 노출 여부 (Y/N)

        private int type;

        public Builder() {
            super();
        }

        public Builder setKeyword(final String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder setContentsNo(final String contentsNo) {
            this.contentsNo = contentsNo;
            return this;
        }

        public Builder setCategory(final String category) {
            this.category = category;
            return this;
        }

        /**
         * Any value other than exactly Y, including null, N or lowercase y, sets the flag to
         * false, and a later call overwrites an earlier setting.
         */
        public Builder setIsInvisibleContent(final String isInvisibleContentStr) {
            if ("Y".equals(isInvisibleContentStr)) {
                this.isInvisibleContent = true;
            } else {
                this.isInvisibleContent = false;
            }
            return this;
        }

        public Builder setType(final int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call creates a new item from the builder's current values, so one builder can
         * produce several items.
         */
        public AutoSearchItem build() {
            return new AutoSearchItem(this);
        }

    }

    @Override
    public String toString() {
        // The output labels keyword as title and leaves out isInvisibleContent.
        final String temp = "\n title : "+keyword;
        final String temp2 = "\n contentsNo : "+contentsNo;
        final String temp3 = "\n category : "+category;
        final String temp4 = "\n type : "+type;
        return "+++++++++++++ AutoSearchItem Data +++++++++++++"+temp+temp2+temp3+temp4;
    }
}
