/*
 * Simple XML model for a message response. Its optional result wraps a contentsView that holds a
 * banner URL, a content record and two volume records. Every element is optional and every root is
 * non-strict, so missing elements leave fields at Java defaults (null, 0 or false) and unknown
 * elements are skipped. Element names follow field names unless a name is given, so renaming a
 * field changes which XML element it reads, and Keep holds these members intact through code
 * shrinking.
 */
package com.naver.series.download.model;

import androidx.annotation.Keep;

import old.com.nhn.android.nbooks.api.model.response.common.XmlResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root must be named message, and strict false lets the parser ignore elements and attributes
 * this class does not map.
 */
@Root(
        name = "message",
        strict = false
)
@Keep
public class ContentsViewResponse extends XmlResponse {
    /**
     * Null when the response has no result element, so code reading result.contentsView has to
     * check each level for null.
     */
    @Element(required = false)
    public Result result;

    @Root(strict = false)
    @Keep
    public static class Result {
        @Element(required = false)
        public ContentsView contentsView;

    }

    @Root(strict = false)
    @Keep
    public static class ContentsView {

        @Element(required = false)
        public String additionalBannerUrl;

        @Element(required = false)
        public Content content;

        /**
         * volume and nextVolume share the Volume type and are told apart only by their explicit
         * element names.
         */
        @Element(required = false, name = "volume")
        public Volume volume;

        @Element(required = false, name = "nextVolume")
        public Volume nextVolume;

        /**
         * Builds a one-line debug string in which any null field prints as the text null.
         */
        @Override
        public String toString() {
            return "ContentsView{" +
                    "additionalBannerUrl='" + additionalBannerUrl + '\'' +
                    ", content=" + content +
                    ", volume=" + volume +
                    ", nextVolume=" + nextVolume +
                    '}';
        }
    }

    @Root(strict = false)
    @Keep
    public static class Volume {

        /**
         * Primitive fields cannot hold null: an absent volumeNo reads as 0, and a present one must
         * parse as an int.
         */
        @Element(required = false)
        public int volumeNo;
        @Element(required = false)
        public String volumeName;

        /**
         * Dates are kept as the raw element text, and nothing here parses or checks their format.
         */
        @Element(required = false)
        public String ownRightEndDate;
        @Element(required = false)
        public String lendRightEndDate;
        @Element(required = false)
        public String thumbnailURL;
        @Element(required = false)
        public boolean previewYn;
        @Element(required = false)
        public boolean freeContentYn;
        @Element(required = false)
        public boolean isBuyPossible;
        @Element(required = false)
        public boolean isLendPossible;
        /**
         * Fee and pass-count fields default to 0 when absent, so a value of 0 cannot tell a
         * missing element from a real zero.
         */
        @Element(required = false)
        public int lendFee;
        @Element(required = false)
        public int buyFee;
        @Element(required = false)
        public int lendPassCount;
        @Element(required = false)
        public int buyPassCount;
        @Element(required = false)
        public boolean needFreePurchaseYn;

        @Override
        public String toString() {
            return "Volume{" +
                    "buyFee=" + buyFee +
                    ", volumeNo=" + volumeNo +
                    ", volumeName='" + volumeName + '\'' +
                    ", ownRightEndDate='" + ownRightEndDate + '\'' +
                    ", lendRightEndDate='" + lendRightEndDate + '\'' +
                    ", thumbnailURL='" + thumbnailURL + '\'' +
                    ", previewYn=" + previewYn +
                    ", freeContentYn=" + freeContentYn +
                    ", isBuyPossible=" + isBuyPossible +
                    ", isLendPossible=" + isLendPossible +
                    ", lendFee=" + lendFee +
                    ", lendPassCount=" + lendPassCount +
                    ", buyPassCount=" + buyPassCount +
                    ", needFreePurchaseYn=" + needFreePurchaseYn +
                    '}';
        }
    }


    @Root(strict = false)
    @Keep
    public static class Content {

        /**
         * As in Volume, absent ints read as 0 and absent booleans read as false.
         */
        @Element(required = false)
        public int contentsNo;
        @Element(required = false)
        public String title;
        @Element(required = false)
        public String displayAuthorName;
        @Element(required = false)
        public boolean pointYn;
        @Element(required = false)
        public boolean primeYn;
        @Element(required = false)
        public boolean premiumYn;
        /**
         * point is kept as text rather than as a number, unlike the fee fields.
         */
        @Element(required = false)
        public String point;

        @Element(required = false)
        public boolean volumeLendingPossibilityYn;
        @Element(required = false)
        public int volumeLendingFee;
        @Element(required = false)
        public String volumeUnitName;
        @Element(required = false)
        public boolean serialYn;
        @Element(required = false)
        public String drmType;
        /**
         * The explicit name matches the field name, so this field reads the same serviceType
         * element the default would.
         */
        @Element(name = "serviceType", required = false)
        public String serviceType;

        @Element(required = false)
        public boolean isScrollView;
        @Element(required = false)
        public boolean isWebtoon;
        @Element(required = false)
        public boolean isWebnovel;
        @Element(required = false)
        public String viewerTypeCode;

        @Element(required = false)
        public boolean thumbnailEnforceVisibleYn;
        /**
         * Mapped straight from the element text, with no range checked here.
         */
        @Element(required = false)
        public int ageRestrictionType;
        @Element(required = false)
        public int genreNo;
        @Element(required = false)
        public boolean experienceEditionYn;
        @Element(required = false)
        public int everlastingOwnFee;
        @Element(required = false)
        public boolean everlastingOwnPossibilityYn;
    }
}
