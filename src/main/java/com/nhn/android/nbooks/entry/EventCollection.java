/*
 * Describes one event item: number, title, image URL, type code, order and a remaining-time text.
 * There are three ways to create it. A five-argument constructor fills the type code with the
 * toString() of the EVENT constant of OnlineStoreCategoryDetailType. A six-argument constructor
 * takes every field directly, and the nested Builder goes through a private constructor. Builder
 * fields that are never set stay 0 or null, so, unlike the five-argument form, the builder leaves
 * eventTypeCode null unless setEventTypeCode is called.
 */
package com.nhn.android.nbooks.entry;

import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;

/**
 * 이벤트 컬렉션
 */
public class EventCollection {
    public final int eventNo;
    public final String eventTitle;
    public final String eventImageURL;
    public final String eventTypeCode;
    public final int eventOrder;
    public final String remainTimeString;

    /**
     * Delegates to the full constructor so all field assignment stays in one place; only the type
     * code is supplied here.
     */
    public EventCollection(int eventNo, String eventTitle, String eventImageURL, int eventOrder, String remainTimeString) {
        this(eventNo, eventTitle, eventImageURL, OnlineStoreCategoryDetailType.EVENT.toString(), eventOrder, remainTimeString);
    }

    public EventCollection(int eventNo, String eventTitle, String eventImageURL, String eventTypeCode, int eventOrder, String remainTimeString) {
        this.eventNo = eventNo;
        this.eventTitle = eventTitle;
        this.eventImageURL = eventImageURL;
        this.eventTypeCode = eventTypeCode;
        this.eventOrder = eventOrder;
        this.remainTimeString = remainTimeString;
    }

    /**
     * Copies the builder's current values as they are, with no defaulting of eventTypeCode.
     */
    private EventCollection(Builder builder) {
        this.eventNo = builder.eventNo;
        this.eventTitle = builder.eventTitle;
        this.eventImageURL = builder.eventImageURL;
        this.eventTypeCode = builder.eventTypeCode;
        this.eventOrder = builder.eventOrder;
        this.remainTimeString = builder.remainTimeString;
    }

    public static class Builder {
        private int eventNo;
        private String eventTitle;
        private String eventImageURL;
        private String eventTypeCode;
        private int eventOrder;
        private String remainTimeString;

        public Builder setEventNo(int eventNo) {
            this.eventNo = eventNo;
            return this;
        }

        public Builder setEventTitle(String eventTitle) {
            this.eventTitle = eventTitle;
            return this;
        }

        public Builder setEventImageURL(String eventImageURL) {
            this.eventImageURL = eventImageURL;
            return this;
        }

        public Builder setEventTypeCode(String eventTypeCode) {
            this.eventTypeCode = eventTypeCode;
            return this;
        }

        public Builder setEventOrder(int eventOrder) {
            this.eventOrder = eventOrder;
            return this;
        }

        public Builder setRemainTimeString(String remainTimeString) {
            this.remainTimeString = remainTimeString;
            return this;
        }

        public EventCollection build() {
            return new EventCollection(this);
        }
    }

    @Override
    public String toString() {
        // Each piece begins with a newline, so the header and each field appear on separate lines
        // when joined below.
        String eventNo = "\neventNo : " + this.eventNo;
        String eventTitle = "\neventTitle : " + this.eventTitle;
        String eventImgeURL = "\neventImgeURL : " + this.eventImageURL;
        String eventTypeCode = "\neventTypeCode : " + this.eventTypeCode;
        String remainTimeString = "\nremainTimeString : " + this.remainTimeString;

        return "+++++++++++++ EventCollection +++++++++++++" +
                eventNo +
                eventTitle +
                eventImgeURL +
                eventTypeCode +
                remainTimeString;
    }
}
