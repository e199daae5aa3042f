/*
 * Builds a ProductList from a coded SAX stream: code 1 brackets the list and code 106 brackets
 * each product. Each product's freepass sequence, freepass name, fee and period come from its
 * child end tags. A finished product is added to the list builder when its end tag arrives, and
 * the list is published in the public productList field when code 1 ends. Codes not handled here
 * go to DefaultContentListXmlParser, so the list and product builders must already be open when
 * their children close, or those values are not recorded.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Product;
import com.nhn.android.nbooks.entry.ProductList;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 상품 리스트 가져오기에 대한 서버 응답 데이터에 대응하여 응답 데이터를 파싱하기 위한 클래스
 */
public class ProductListXmlParser extends DefaultContentListXmlParser {

    /**
     * Non-null only between the start and the end of code 1.
     */
    private ProductList.Builder productListBuilder;

    /**
     * Non-null from a code 106 start until that product is added to the list. It is cleared only
     * when a list builder is open to receive the product.
     */
    private Product.Builder productBuilder;
	
	/** 상품 리스트 */
	public ProductList productList;

    private static final String TAG = "ProductListXmlParser";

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
    public void onElementStart(int code, Attributes attributes, String namespace) throws SAXException {

        switch (code) {
            case 1:
                productListBuilder = new ProductList.Builder();
                break;
            case 106:
                productBuilder = new Product.Builder();
                break;
            default:
                super.onElementStart(code, attributes, namespace);
        }
    }


    @Override
    public void onElementEnd(int code, String value, String namespace) throws SAXException {
        switch (code) {
            case 1:
                if (productListBuilder != null) {
                    // Clearing the builder after building means a repeated code 1 end tag without
                    // a new start does nothing, so the first result is kept.
                    productList = productListBuilder.build();
                    productListBuilder = null;
                }
                break;
            case 106:
                if (productBuilder != null && productListBuilder != null) {
                    productListBuilder.addContentData(productBuilder.build());
                    productBuilder = null;
                }
                break;
            // Codes 107 to 110 are consumed here even when no product is open, and they never
            // reach the base parser.
            case 107:
                if (productBuilder != null) {
                    productBuilder.setFreepassSequence(value);
                }
                break;
            case 108:
                if (productBuilder != null) {
                    productBuilder.setFreepassName(value);
                }
                break;
            case 109:
                if (productBuilder != null) {
                    try {
                        // A non-numeric fee such as "free" logs a warning and sets nothing from
                        // this tag, and parsing continues.
                        productBuilder.setFee(Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_VOLUME-NumberFormatException");
                    }
                }
                break;
            case 110:
                if (productBuilder != null) {
                    try {
                        // Follows the same rule as the fee: a bad period value is logged and
                        // skipped.
                        productBuilder.setPeriod(Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_VOLUME-NumberFormatException");
                    }
                }
                break;
            default:
                // Every other code, including shared content fields, is left to
                // DefaultContentListXmlParser.
                super.onElementEnd(code, value, namespace);
        }
    }
}
