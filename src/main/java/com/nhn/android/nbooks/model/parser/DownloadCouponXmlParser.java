/*
 * Builds a DownloadCoupon. The start of element 1 opens a builder, and the ends of elements 616,
 * 826, 821, 5305 and 5306 fill it. The end of element 1 builds the result into the public
 * downloadCoupon field, which getResult also returns.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.DownloadCoupon;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DownloadCouponXmlParser extends ContentXmlParser{
	private static final String TAG = "DownloadCouponXmlParser";

	public DownloadCoupon downloadCoupon;
	private DownloadCoupon.Builder couponBuilder;

	public DownloadCoupon getResult(){
		return downloadCoupon;
	}
	
	@Override
	protected DefaultHandler getContentHandler() {
		return new ContentXmlHandler(this);
	}
	
	@Override
	public void onElementStart(int elementType, Attributes attributes, String qName) throws SAXException {
        super.onElementStart(elementType, attributes, qName);    
		switch (elementType) {
		case 1:
			couponBuilder = new DownloadCoupon.Builder();
			break;
		}
	}

	@Override
	public void onElementEnd(int elementType, String contents, String qName) throws SAXException {
		// With no builder open, either before element 1 starts or after it ends, every end is
		// dropped without reaching the base parser.
		if(couponBuilder != null){
			switch (elementType) {
			case 1:
				if(couponBuilder != null){
					downloadCoupon = couponBuilder.build();
					couponBuilder = null;
				}
				break;
					
			case 616:
				couponBuilder.setCouponUrl(contents);
				break;
			case 826:
				// Boolean.valueOf is true only for "true", ignoring case.
				couponBuilder.setCouponContent(Boolean.valueOf(contents));
				break;
			case 821:
				couponBuilder.setBodyMessage(contents);
				break;
			case 5305:
				try {
					// Integer.valueOf throws on empty or non-numeric text such as " 3" or "3.0".
					// In that case the warning is logged and the count setter is skipped.
					couponBuilder.setLendCouponCount(Integer.valueOf(contents));
				} catch(NumberFormatException ne) {
					DebugLogger.w(TAG, "TAG_LEND_COUPON_COUNT" + "-NumberFormatException");
				}
				break;
			case 5306:
				try {
					couponBuilder.setBuyCouponCount(Integer.valueOf(contents));
				} catch(NumberFormatException ne) {
					DebugLogger.w(TAG, "TAG_BUY_COUPON_COUNT" + "-NumberFormatException");
				}
				break;
				
			default:
                super.onElementEnd(elementType, contents, qName);
				break;
			}
		}
	}
}
