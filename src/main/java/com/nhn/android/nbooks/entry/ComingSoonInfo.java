/*
 * Carries a coming-soon flag and its message. Instances come either from the Builder or from the
 * public no-argument constructor, which gives the empty state of false and null.
 */
package com.nhn.android.nbooks.entry;

/**
 * : 출간 예정 정보 관련 데이터
 */

public class ComingSoonInfo {
    // 출간 예정 콘텐츠 여부
    public final boolean isComingSoonContents;

    // "OO책은OO년 OO월OO일에 출간 예정 콘텐츠입니다." 표시하는 데이터
    public final String comingSoonReviewMessage;

    private ComingSoonInfo(Builder builder) {
        this.isComingSoonContents = builder.isComingSoonContents;
        this.comingSoonReviewMessage = builder.comingSoonReviewMessage;
    }

    /**
     * Produces the same values as a Builder on which no setter was called.
     */
    public ComingSoonInfo() {
        this.isComingSoonContents = false;
        this.comingSoonReviewMessage = null;
    }

    /**
     * Each field line carries a fixed tag prefix and ends with a newline, and the header itself
     * starts and ends with a newline.
     */
    @Override
    public String toString() {
        String isComingSoonContents = "[NAVERBOOKS] isComingSoonContents : " + this.isComingSoonContents + "\n";
        String comingSoonReviewMessage = "[NAVERBOOKS] comingSoonReviewMessage : " + this.comingSoonReviewMessage + "\n";

        String data = "\n+++++++++++++ ComingSoonInfo +++++++++++++\n";
        return data + isComingSoonContents + comingSoonReviewMessage;
    }

    public static class Builder {
        private boolean isComingSoonContents;
        private String comingSoonReviewMessage;

        public Builder setComingSoonContents(boolean isComingSoonContents) {
            this.isComingSoonContents = isComingSoonContents;
            return this;
        }

        public Builder setComingSoonReviewMessage(String comingSoonReviewMessage) {
            this.comingSoonReviewMessage = comingSoonReviewMessage;
            return this;
        }

        public ComingSoonInfo build() {
            return new ComingSoonInfo(this);
        }
    }
}
