/*
 * Simple XML model for a message response whose optional result holds two parts. The first is file
 * details for the content: file type, DRM and preview file URLs, status codes and view flags. The
 * second is a license check with start and end dates, license and DRM flags and a purchase
 * sequence. Every element is optional, every root is non-strict and every element name is spelled
 * out, so fields can be renamed without changing the XML they read.
 */
package com.naver.series.download.model;

import androidx.annotation.Keep;

import old.com.nhn.android.nbooks.api.model.response.common.XmlResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "message", strict = false)
@Keep
public class LicenseCheckResponse extends XmlResponse {
    /**
     * Null when the result element is missing, and each of the two nested parts can be null on its
     * own.
     */
    @Element(required = false, name = "result")
    public Result result;

    @Root(strict = false)
    @Keep
    public static class Result {

        @Element(required = false, name = "contentsFileExtraInfo")
        public ContentsFileExtraInfo contentsFileExtraInfo;

        @Element(required = false, name = "licenseCheck")
        public LicenseCheck licenseCheck;

        @Override
        public String toString() {
            return "Result{" +
                    "contentsFileExtraInfo=" + contentsFileExtraInfo +
                    ", licenseCheck=" + licenseCheck +
                    '}';
        }
    }

    @Root(strict = false)
    @Keep
    public static class ContentsFileExtraInfo {

        /**
         * A boolean absent from the XML reads as false, which cannot be told apart from an
         * explicit false.
         */
        @Element(required = false, name = "agendaExistence")
        public boolean agendaExistence;

        @Element(required = false, name = "serviceContentsFileType")
        public String serviceContentsFileType;

        /**
         * Both URLs are kept as plain strings with no validation here, and either one may be null.
         */
        @Element(required = false, name = "drmFileUrl")
        public String drmFileUrl;

        @Element(required = false, name = "previewDrmFileUrl")
        public String previewDrmFileUrl;

        @Element(required = false, name = "drmType")
        public String drmType;

        @Element(required = false, name = "viewerTypeCode")
        public String viewerTypeCode;

        /**
         * Status codes stay as raw strings, and this class gives them no meaning.
         */
        @Element(required = false, name = "contentsServiceStatCode")
        public String contentsServiceStatCode;

        @Element(required = false, name = "volumeServiceStatCode")
        public String volumeServiceStatCode;

        @Element(required = false, name = "scrollViewYn")
        public boolean scrollViewYn;

        @Element(required = false, name = "viewTypeFixedYn")
        public boolean viewTypeFixedYn;

        /**
         * An absent id reads as 0, and a present one must parse as an int.
         */
        @Element(required = false, name = "originalEditionContentId")
        public int originalEditionContentId;

        @Override
        public String toString() {
            return "ContentsFileExtraInfo{" +
                    "agendaExistence=" + agendaExistence +
                    ", serviceContentsFileType='" + serviceContentsFileType + '\'' +
                    ", drmFileUrl='" + drmFileUrl + '\'' +
                    ", previewDrmFileUrl='" + previewDrmFileUrl + '\'' +
                    ", drmType='" + drmType + '\'' +
                    ", viewerTypeCode='" + viewerTypeCode + '\'' +
                    ", contentsServiceStatCode='" + contentsServiceStatCode + '\'' +
                    ", volumeServiceStatCode='" + volumeServiceStatCode + '\'' +
                    ", scrollViewYn=" + scrollViewYn +
                    ", viewTypeFixedYn=" + viewTypeFixedYn +
                    ", originalEditionContentId=" + originalEditionContentId +
                    '}';
        }
    }

    @Root(strict = false)
    @Keep
    public static class LicenseCheck {

        /**
         * Start and end dates are kept as raw text and are not parsed here.
         */
        @Element(required = false, name = "endDate")
        public String endDate;

        /**
         * Defaults to false when the element is missing, so a response without it reads the same
         * as one that reports no license.
         */
        @Element(required = false, name = "hasLicense")
        public boolean hasLicense;

        @Element(required = false, name = "startDate")
        public String startDate;

        @Element(required = false, name = "isDrm")
        public boolean isDrm;

        /**
         * Kept as a string, so leading zeros and non-numeric text survive unchanged.
         */
        @Element(required = false, name = "purchaseSequence")
        public String purchaseSequence;

        @Override
        public String toString() {
            return "LicenseCheck{" +
                    "endDate='" + endDate + '\'' +
                    ", hasLicense=" + hasLicense +
                    ", startDate='" + startDate + '\'' +
                    ", isDrm=" + isDrm +
                    ", purchaseSequence='" + purchaseSequence + '\'' +
                    '}';
        }
    }
}
