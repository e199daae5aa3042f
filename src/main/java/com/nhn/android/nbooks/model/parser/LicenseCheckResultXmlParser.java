/*
 * Builds a LicenseCheckResult from SAX events that a ContentXmlHandler delivers as integer tags.
 * Start tag 1 opens the result builder, and start tags 2560 and 2561 open nested builders for
 * LicenseCheckData and ContentsFileExtraInfo. Each nested end tag builds its object into the
 * result builder and clears its own builder field. Leaf end tags go first to the license-data
 * handler, then to the extra-info handler, and reach the superclass only if neither claims them.
 * getResult returns null until an end tag 1 arrives while the result builder is open.
 */
package com.nhn.android.nbooks.model.parser;

import android.text.TextUtils;

import com.nhn.android.nbooks.entry.ContentsFileExtraInfo;
import com.nhn.android.nbooks.entry.LicenseCheckData;
import com.nhn.android.nbooks.entry.LicenseCheckResult;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 라이선스 확인 결과 파서
 * 
 */
public class LicenseCheckResultXmlParser extends ContentXmlParser {

    private static final String TAG = "LicenseCheckResultXmlParser";

    /**
     * Non-null only between start and end tag 1. Both nested end handlers check it before
     * attaching their built object.
     */
    private LicenseCheckResult.Builder licenseCheckResultBuilder;

    /**
     * Set when end tag 1 builds it. It stays null if the document never closes tag 1 with the
     * builder open.
     */
    private LicenseCheckResult licenseCheckResult;

    /**
     * Non-null while inside a 2560 element. This state is what lets onElementEnd1 claim tags 103
     * and 1601 to 1603.
     */
    private LicenseCheckData.Builder licenseCheckDataBuilder;

    /**
     * Non-null while inside a 2561 element. This state is what lets onElementEnd2 claim the
     * extra-info leaf tags.
     */
    private ContentsFileExtraInfo.Builder contentsFileExtraInfoBuilder;

    public LicenseCheckResult getResult() {

        return licenseCheckResult;
    }

    @Override
    protected DefaultHandler getContentHandler() {

        return new ContentXmlHandler(this);
    }

    @Override
    public void onElementStart(int tag, Attributes attributes, String defaultText) throws SAXException {

        // Start tags only create builders. Field values are read later in onElementEnd from
        // defaultText.
        switch (tag) {

            case 1:
                licenseCheckResultBuilder = new LicenseCheckResult.Builder();
                break;

            case 2560:
                licenseCheckDataBuilder = new LicenseCheckData.Builder();
                break;

            case 2561:
                contentsFileExtraInfoBuilder = new ContentsFileExtraInfo.Builder();
                break;

            default:
                // Any other start tag, including the leaf tags handled on end, is passed to the
                // superclass.
                super.onElementStart(tag, attributes, defaultText);
                break;
        }
    }

    @Override
    public void onElementEnd(int tag, String defaultText, String elementString) throws SAXException {
        // Short-circuit evaluation means the extra-info handler runs only when the license-data
        // handler returns false. The superclass sees the tag only when both return false.
        if (!onElementEnd1(tag, defaultText, elementString) && !onElementEnd2(tag, defaultText, elementString)) {
            // The builder check sends a stray or repeated end tag 1 to the superclass instead of
            // rebuilding the result.
            if (tag == 1 && licenseCheckResultBuilder != null) {
                licenseCheckResult = licenseCheckResultBuilder.build();
                licenseCheckResultBuilder = null;
            } else {
                super.onElementEnd(tag, defaultText, elementString);
            }
        }
    }

    private boolean onElementEnd1(int tag, String defaultText, String elementString) throws SAXException {
        // Returns true only when the tag was applied. False sends the tag on to onElementEnd2.
        boolean handled = false;

        // Outside a 2560 element every tag is left unhandled here, even 103 or 1601.
        if (licenseCheckDataBuilder != null) {
            handled = true;
            switch (tag) {
                case 103:
                    licenseCheckDataBuilder.setPurchaseSequence(defaultText);
                    break;

                case 1601:
                    // Boolean.valueOf yields true only for "true" in any letter case. Null, "Y" or
                    // "1" give false.
                    licenseCheckDataBuilder.setHasLicense(Boolean.valueOf(defaultText));
                    break;

                case 1602:
                    licenseCheckDataBuilder.setStartDate(defaultText);
                    break;

                case 1603:
                    licenseCheckDataBuilder.setEndDate(defaultText);
                    break;

                case 2560:
                    // Without an open result builder, the closing 2560 is reported as unhandled
                    // and the LicenseCheckData builder stays open. Its leaf tags then keep being
                    // caught here.
                    if (licenseCheckResultBuilder != null) {
                        licenseCheckResultBuilder.setLicenseCheckData(licenseCheckDataBuilder.build());
                        licenseCheckDataBuilder = null;
                    } else {
                        handled = false;
                    }
                    break;

                default:
                    handled = false;
                    break;
            }
        }

        return handled;
    }

    private boolean onElementEnd2(int tag, String defaultText, String elementString) throws SAXException {

        // Returns false when no 2561 element is open, for unknown tags, or when 2561 closes
        // without a result builder.
        boolean handled = true;

        if (contentsFileExtraInfoBuilder == null) {
            handled = false;
        } else {
            switch (tag) {
                case 1503:
                    // Several tag pairs feed the same setter: 1503/5100 for agenda existence,
                    // 520/5101 and 524/5103 for the URLs, and 1902/5010 for the edition id. If a
                    // document carries both tags of a pair, the later end tag wins.
                    contentsFileExtraInfoBuilder.setAgendaExistence(Boolean.valueOf(defaultText));
                    break;

                case 520:
                    contentsFileExtraInfoBuilder.setDrmFileUrl(defaultText);
                    break;

                case 524:
                    contentsFileExtraInfoBuilder.setPreviewDrmFileUrl(defaultText);
                    break;

                case 1604:
                    contentsFileExtraInfoBuilder.setServiceContentsFileType(defaultText);
                    break;

                case 555:
                    contentsFileExtraInfoBuilder.setDrmType(defaultText);
                    break;

                case 532:
                    String viewerTypeCode;
                    // Maps the text to a two-value code. "REVERSE_ORDER" or "1" becomes "1", and
                    // any other text, including null or "0", becomes "0".
                    if ("REVERSE_ORDER".equals(defaultText) || "1".equals(defaultText)) {
                        viewerTypeCode = "1";
                    }
                    else {
                        viewerTypeCode = "0";
                    }

                    contentsFileExtraInfoBuilder.setViewerTypeCode(viewerTypeCode);
                    break;

                case 1902:
                    try {
                        // Null or empty text leaves the id unset. Non-numeric text such as "12a"
                        // throws NumberFormatException, which is logged and also leaves the id
                        // unset.
                        if (!TextUtils.isEmpty(defaultText)) {
                            int originalEditionContentId = Integer.valueOf(defaultText);
                            contentsFileExtraInfoBuilder.setOriginalEditionContentId(originalEditionContentId);
                        }
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_ORIGINAL_EDITION_CONTENT_ID-NumberFormatException");
                    }
                    break;

                case 5100:
                    contentsFileExtraInfoBuilder.setAgendaExistence(Boolean.valueOf(defaultText));
                    break;

                case 5101:
                    contentsFileExtraInfoBuilder.setDrmFileUrl(defaultText);
                    break;

                case 5103:
                    contentsFileExtraInfoBuilder.setPreviewDrmFileUrl(defaultText);
                    break;

                case 5010:
                    // Same parsing rule as tag 1902: empty text is skipped and a bad number is
                    // only logged.
                    try {
                        if (!TextUtils.isEmpty(defaultText)) {
                            int originalEditionContentId = Integer.valueOf(defaultText);
                            contentsFileExtraInfoBuilder.setOriginalEditionContentId(originalEditionContentId);
                        }
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_ORIGINAL_EDITION_CONTENT_ID-NumberFormatException");
                    }
                    break;

                case 5115:
                    // Accepts "Y" or "true" in any letter case as yes. Anything else, such as "N"
                    // or "1", sets false.
                    contentsFileExtraInfoBuilder.setScrollViewYn(defaultText.equalsIgnoreCase("Y") || defaultText.equalsIgnoreCase("true"));
                    break;

                case 5116:
                    contentsFileExtraInfoBuilder.setViewTypeFixedYn(defaultText.equalsIgnoreCase("Y") || defaultText.equalsIgnoreCase("true"));
                    break;

                case 2561:
                    // As with 2560, a missing result builder leaves the extra-info builder open
                    // and the tag unhandled.
                    if (licenseCheckResultBuilder == null) {
                        handled = false;
                    } else {
                        licenseCheckResultBuilder.setContentsFileExtraInfo(contentsFileExtraInfoBuilder.build());
                        contentsFileExtraInfoBuilder = null;
                    }
                    break;

                default:
                    handled = false;
                    break;
            }
        }

        return handled;
    }
}
