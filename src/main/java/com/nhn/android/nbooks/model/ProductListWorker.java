/*
 * Singleton content-list worker that gives the base worker a ProductListXmlParser and stores the
 * parsed product list as the request's result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.ProductList;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.ProductListXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class ProductListWorker extends AbstractContentListWorker {

    private static ProductListWorker instance;

    /**
     * Lazily created on first call; every later call returns the same worker.
     */
    public static ProductListWorker getSingleton() {
        if (instance == null) {
            instance = new ProductListWorker();
        }
        return instance;
    }

    private ProductListWorker() {
    }

    @Override
    protected ContentXmlParser getContentXmlParser() {
        return new ProductListXmlParser();
    }

    @Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
        // The cast assumes the parser came from getContentXmlParser(); any other parser type
        // throws a ClassCastException.
        ProductList productList = ((ProductListXmlParser)parser).productList;
        request.setResult(productList);
    }
}
