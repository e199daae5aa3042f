/*
 * Immutable record of one comment: its number, its text, four boolean flags (deleted, mine,
 * mobile, visible), a numeric status, registration and modification dates kept as strings, a
 * ticket id, and the writer's id and nickname. The nested Builder collects the values through
 * chainable setters, and build copies them into public final fields. Anything left unset becomes
 * null, 0 or false. toString gives a multi-line dump of every field.
 */
package com.nhn.android.nbooks.entry;

public class Comment {
    public final int commentNo;
    public final String contents;
    public final boolean deleted;
    public final boolean mine;
    public final boolean mobile;
    public final String modifiedDate;
    public final String registeredDate;
    public final int status;
    public final String ticketId;
    public final boolean visible;
    public final String writerId;
    public final String writerNickName;

    /**
     * Private, so instances come only from Builder.build. Dates stay in whatever string form the
     * builder was given, with no parsing or validation, and status is stored as the raw int.
     */
    private Comment(Builder builder) {
        this.commentNo = builder.commentNo;
        this.contents = builder.contents;
        this.deleted = builder.deleted;
        this.mine = builder.mine;
        this.mobile = builder.mobile;
        this.modifiedDate = builder.modifiedDate;
        this.registeredDate = builder.registeredDate;
        this.status = builder.status;
        this.ticketId = builder.ticketId;
        this.visible = builder.visible;
        this.writerId = builder.writerId;
        this.writerNickName = builder.writerNickName;
    }

    /**
     * Emits a fixed header, then one line per field in declaration order; null strings print as
     * the text null.
     */
    @Override
    public String toString() {
        String commentNo = "\ncommentNo : " + this.commentNo;
        String contents = "\ncontents : " + this.contents;
        String deleted = "\ndeleted : " + this.deleted;
        String mine = "\nmine : " + this.mine;
        String mobile = "\nmobile : " + this.mobile;
        String modifiedDate = "\nmodifiedDate : " + this.modifiedDate;
        String registeredDate = "\nregisteredDate : " + this.registeredDate;
        String status = "\nstatus : " + this.status;
        String ticketId = "\nticketId : " + this.ticketId;
        String visible = "\nvisible : " + this.visible;
        String writerId = "\nwriterId : " + this.writerId;
        String writerNickName = "\nwriterNickName : " + this.writerNickName;

        String data = "+++++++++++++ Comment Data +++++++++++++";

        return data + commentNo + contents + deleted + mine + mobile + modifiedDate + registeredDate +
                status + ticketId + visible + writerId + writerNickName;
    }

    /**
     * Each setter stores its argument and returns the same builder, so calls chain, and calling a
     * setter twice keeps the latter value. build can be called repeatedly, and each call captures
     * the builder's values at that moment.
     */
    public static class Builder {
        private int commentNo;
        private String contents;
        private boolean deleted;
        private boolean mine;
        private boolean mobile;
        private String modifiedDate;
        private String registeredDate;
        private int status;
        private String ticketId;
        private boolean visible;
        private String writerId;
        private String writerNickName;

        public Builder setCommentNo(int commentNo) {
            this.commentNo = commentNo;
            return this;
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        public Builder setDeleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        public Builder setMine(boolean mine) {
            this.mine = mine;
            return this;
        }

        public Builder setMobile(boolean mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setModifiedDate(String modifiedDate) {
            this.modifiedDate = modifiedDate;
            return this;
        }

        public Builder setRegisteredDate(String registeredDate) {
            this.registeredDate = registeredDate;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setTicketId(String ticketId) {
            this.ticketId = ticketId;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setWriterId(String writerId) {
            this.writerId = writerId;
            return this;
        }

        public Builder setWriterNickName(String writerNickName) {
            this.writerNickName = writerNickName;
            return this;
        }

        public Comment build() {
            return new Comment(this);
        }
    }
}
