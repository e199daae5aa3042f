/*
 * Parses a payment info document into one PaymentInfoData. Optional coupon and free-ticket
 * sections are built separately and attached when each section ends. Tags 1, 5220 and 5230 open
 * their builders, and then every start tag is also passed to the inherited handler. Element ends
 * are ignored, even by the inherited handler, while no root builder exists. So only tags inside
 * the root element are read.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.CouponInfo;
import com.nhn.android.nbooks.entry.FreeticketInfo;
import com.nhn.android.nbooks.entry.PaymentInfoData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PaymentInfoXmlParser extends ContentXmlParser {
    private static final String TAG = PaymentInfoXmlParser.class.getSimpleName();

    /**
     * Assigned when the root ends. The coupon and free-ticket objects are kept in fields too, but
     * are only used to hand to the root builder.
     */
    public PaymentInfoData paymentInfoData;
    private PaymentInfoData.Builder paymentInfoDataBuilder;

    private CouponInfo couponInfo;
    private CouponInfo.Builder couponInfoBuilder;

    private FreeticketInfo freeticketInfo;
    private FreeticketInfo.Builder freeticketInfoBuilder;

    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onDocumentStart() {
        super.onDocumentStart();
    }

    @Override
    public void onDocumentEnd() {
        super.onDocumentEnd();
    }

    @Override
    public void onElementStart(int tag, Attributes attr, String textContent) throws SAXException {
        switch (tag) {
            case 1:
                paymentInfoDataBuilder = new PaymentInfoData.Builder();
                break;
            case 5220:
                couponInfoBuilder = new CouponInfo.Builder();
                break;
            case 5230:
                freeticketInfoBuilder = new FreeticketInfo.Builder();
                break;
            default:
                break;
        }
        // The inherited start handler runs for every tag after the switch, the three opened above
        // included.
        super.onElementStart(tag, attr, textContent);
    }

    @Override
    public void onElementEnd(int tag, String xmlContent, String textContent) throws SAXException {
        // This builder is null before tag 1 starts and again after it ends, so anything outside
        // the root is dropped without reaching the inherited handler.
        if(paymentInfoDataBuilder == null) {
            return;
        }

        switch (tag) {
            case 1:
                paymentInfoData = paymentInfoDataBuilder.build();
                paymentInfoDataBuilder = null;
                break;
            case 5220:
                // A section is built only when its end tag arrives, so its field tags must end
                // before this to be included.
                couponInfo = couponInfoBuilder.build();
                paymentInfoDataBuilder.setCouponInfo(couponInfo);
                couponInfoBuilder = null;
                break;
            case 5230:
                freeticketInfo = freeticketInfoBuilder.build();
                paymentInfoDataBuilder.setFreeticketInfo(freeticketInfo);
                freeticketInfoBuilder = null;
                break;
            case 5200:
                try {
                    // Integer.valueOf does not trim: "3000" gives 3000, while "3,000" throws and
                    // is logged with the raw text and exception, skipping the setter.
                    paymentInfoDataBuilder.setHoldNaverCash(Integer.valueOf(xmlContent));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "holdNaverCash=" + xmlContent + ", " + e.toString());
                }
                break;
            case 5221:
                try {
                    couponInfoBuilder.setHoldCouponCount(Integer.valueOf(xmlContent));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "holdCouponCount=" + xmlContent + ", " + e.toString());
                }
                break;
            case 5222:
                try {
                    // Parsed as a long, so values past the int range still parse.
                    couponInfoBuilder.setCouponLastIssuedTime(Long.valueOf(xmlContent));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "couponLastIssuedTime=" + xmlContent + ", " + e.toString());
                }
                break;
            case 5223:
                couponInfoBuilder.setCouponBoxUrl(xmlContent);
                break;
            case 5231:
                freeticketInfoBuilder.setComicFreeticketUsageEndDate(xmlContent);
                break;
            case 5232:
                freeticketInfoBuilder.setNovelFreeticketUsageEndDate(xmlContent);
                break;
            case 5233:
            	// true only for "true" in any letter case; any other text, or null, gives false.
            	paymentInfoDataBuilder.setNaverPayAgree(Boolean.valueOf(xmlContent));
                break;
            case 5234:
                paymentInfoDataBuilder.setNaverPayAgreeUrl(xmlContent);
                break;
            default:
                super.onElementEnd(tag, xmlContent, textContent);
                break;
        }
    }
}
