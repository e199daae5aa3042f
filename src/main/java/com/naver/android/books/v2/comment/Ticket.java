/*
 * Maps book service types to comment tickets. Each constant carries a ticket text returned by
 * toString, a password string and an API gateway service id; COMIC and NOVEL share the same
 * gateway id. NONE is the fallback, and its password and id are both empty.
 */
package com.naver.android.books.v2.comment;

import com.nhn.android.nbooks.constants.NaverBooksServiceType;

/**
 * 댓글(한줄평 포함)에서 사용되는 티켓.
 */
public enum Ticket {

    /**
     * 만화
     */
    COMIC("comic3") {
        @Override
        public String getEncryptionPassword() {
            return "ifsmvf>";
        }

        @Override
        public String getApigwServiceId() {
            return "cbox_comic";
        }
    },

    /**
     * 장르소설
     */
    NOVEL("comic4") {
        @Override
        public String getEncryptionPassword() {
            return "ifsmvfJ";
        }

        @Override
        public String getApigwServiceId() {
            return "cbox_comic";
        }
    },

    /**
     * 일반도서/잡지 - 전자책, 목차
     */
    EBOOK("nstore01") {
        @Override
        public String getEncryptionPassword() {
            return "";
        }

        @Override
        public String getApigwServiceId() {
            return "cbox_common";
        }
    },

    /**
     * 없음
     */
    NONE("none") {
        @Override
        public String getEncryptionPassword() {
            return "";
        }

        @Override
        public String getApigwServiceId() {
            return "";
        }
    };

    public abstract String getEncryptionPassword();

    public abstract String getApigwServiceId();

    private final String text;

    private Ticket(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the ticket text, not the constant name, so COMIC prints as "comic3" and
        // Ticket.valueOf cannot parse the result.
        return text;
    }

    /**
     * EBOOK, MAGAZINE and CATALOG all share the EBOOK ticket and every other type falls to NONE,
     * so the result is never null; a null serviceType throws NullPointerException at the switch.
     */
    public static Ticket getTicket(NaverBooksServiceType serviceType) {
        Ticket ticket = null;

        switch (serviceType) {
            case COMIC:
                ticket = COMIC;
                break;

            case NOVEL:
                ticket = NOVEL;
                break;

            case EBOOK:
            case MAGAZINE:
            case CATALOG:
                ticket = EBOOK;
                break;

            default:
                ticket = NONE;
                break;
        }

        return ticket;
    }
}
