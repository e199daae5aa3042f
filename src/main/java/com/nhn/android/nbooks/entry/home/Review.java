/*
 * Holds one immutable review entry: id, title, head copy, description, new flag, contents number,
 * thumbnail URL and link. A chained Builder collects the values, and its build() hands itself to a
 * private constructor that copies every field. toString lists each field on its own labelled line
 * for logging.
 */
package com.nhn.android.nbooks.entry.home;

public class Review {
    public final int reviewId;
    public final String reviewTitle;
    public final String headCopy;
    public final String description;
    public final boolean newYn;
    public final int contentsNo;
    public final String thumbnailImageURL;
    public final String reviewLink;

    /**
     * Only Builder.build() reaches this constructor. All values are primitives or Strings, so the
     * built Review does not change when the Builder is modified or reused afterwards.
     */
    private Review(Builder builder) {
        reviewId = builder.reviewId;
        reviewTitle = builder.reviewTitle;
        headCopy = builder.headCopy;
        description = builder.description;
        newYn = builder.newYn;
        contentsNo = builder.contentsNo;
        thumbnailImageURL = builder.thumbnailImageURL;
        reviewLink = builder.reviewLink;
    }

    @Override
    public String toString() {
        // Unset String fields print as "null". Unset reviewId and contentsNo print as 0 and an
        // unset newYn prints as false, so an output of 0 looks the same as an id that was never
        // set.
        final String reviewIdStr = "reviewId : " + reviewId + "\n";
        final String reviewTitleStr = "reviewTitle : " + reviewTitle + "\n";
        final String headCopyStr = "headCopy : " + headCopy + "\n";
        final String descriptionStr = "description : " + description + "\n";
        final String newYnStr = "newYn : " + newYn + "\n";
        final String contentsNoStr = "contentsNo : " + contentsNo + "\n";
        final String thumbnailImageURLStr = "thumbnailImageURL : " + thumbnailImageURL + "\n";
        final String reviewLinkStr = "reviewLink : " + reviewLink + "\n";
        return "+++++++++++++ Event +++++++++++++\n"
            + reviewIdStr
            + reviewTitleStr
            + headCopyStr
            + descriptionStr
            + newYnStr
            + contentsNoStr
            + thumbnailImageURLStr
            + reviewLinkStr;
    }

    /**
     * Setters return this for chaining. For example, new
     * Review.Builder().setReviewId(5).setNewYn(true).build() yields reviewId 5, newYn true and
     * null for every String field.
     */
    public static class Builder {
        private int reviewId;
        private String reviewTitle;
        private String headCopy;
        private String description;
        private boolean newYn;
        private int contentsNo;
        private String thumbnailImageURL;
        private String reviewLink;

        public Builder setReviewId(int reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setReviewTitle(String reviewTitle) {
            this.reviewTitle = reviewTitle;
            return this;
        }

        public Builder setHeadCopy(String headCopy) {
            this.headCopy = headCopy;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setNewYn(boolean newYn) {
            this.newYn = newYn;
            return this;
        }

        public Builder setContentsNo(int contentsNo) {
            this.contentsNo = contentsNo;
            return this;
        }

        public Builder setThumbnailImageURL(String thumbnailImageURL) {
            this.thumbnailImageURL = thumbnailImageURL;
            return this;
        }

        public Builder setReviewLink(String reviewLink) {
            this.reviewLink = reviewLink;
            return this;
        }

        public Review build() {
            return new Review(this);
        }
    }
}
