/*
 * Immutable record of a content collection, holding a sequence number, title, discount rate and
 * event type code. It is created only through its Builder, whose chained setters collect the
 * values that build() copies into the final fields. toString formats them for logging.
 */
package com.nhn.android.nbooks.entry;

public class ContentsCollection {

    public final int collectionSequence;
    public final String collectionTitle;
    public final int discountRate;
    public final String eventTypeCode;

    /**
     * Private, so every instance comes from Builder.build().
     */
    private ContentsCollection(Builder builder) {
        this.collectionSequence = builder.collectionSequence;
        this.collectionTitle = builder.collectionTitle;
        this.discountRate = builder.discountRate;
        this.eventTypeCode = builder.eventTypeCode;
    }

    @Override
    public String toString() {
        // Each piece starts with a newline instead of ending with one, so the result begins with
        // the header line and has no trailing newline.
        String collectionSequence = "\ncollectionSequence : " + this.collectionSequence;
        String collectionTitle = "\ncollectionTitle : " + this.collectionTitle;
        String discountRate = "\ndiscountRate : " + this.discountRate;
        String eventTypeCode = "\neventTypeCode : " + this.eventTypeCode;
        return "+++++++++++++ ContentsCollection Data +++++++++++++" +
                collectionSequence +
                collectionTitle +
                discountRate +
                eventTypeCode;
    }

    /**
     * Unset fields stay 0 or null. No range check is made on discountRate, so any int is stored as
     * given.
     */
    public static class Builder {
        private int collectionSequence;
        private String collectionTitle;
        private int discountRate;
        private String eventTypeCode;

        public Builder() {
        }

        public Builder setCollectionSequence(int collectionSequence) {
            this.collectionSequence = collectionSequence;
            return this;
        }

        public Builder setCollectionTitle(String collectionTitle) {
            this.collectionTitle = collectionTitle;
            return this;
        }

        public Builder setDiscountRate(int discountRate) {
            this.discountRate = discountRate;
            return this;
        }

        public Builder setEventTypeCode(String eventTypeCode) {
            this.eventTypeCode = eventTypeCode;
            return this;
        }

        public ContentsCollection build() {
            return new ContentsCollection(this);
        }
    }
}
