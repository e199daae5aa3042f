/*
 * Contract for issuing highlight URIs and claiming them back by CFI and location.
 */
package com.naver.epub3.selection;

public interface SelectionHLURIMatcher {
    String[] issueInitialHLURIs();
    String removeMatchedSelection(String cfi, String location);
}
