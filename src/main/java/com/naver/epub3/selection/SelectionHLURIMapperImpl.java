/*
 * Pairs highlight URIs issued for the current spine index with selections the page reports back
 * later. issueInitialHLURIs asks the manager for the current index's URIs, remembers them and
 * returns them; removeMatchedSelection then finds one by its CFI and location suffix and forgets
 * it, so each issued URI is matched at most once.
 */
package com.naver.epub3.selection;

import com.naver.epub.api.SelectionManager;
import com.naver.epub3.repository.EPub3Navigator;

import java.util.ArrayList;

public class SelectionHLURIMapperImpl implements SelectionHLURIMatcher {
    private EPub3Navigator navigator;
    private SelectionManager manager;
    private ArrayList<String> issuedURIs;

    public SelectionHLURIMapperImpl(EPub3Navigator navigator, SelectionManager manager) {
        this.navigator = navigator;
        this.manager = manager;
        this.issuedURIs = new ArrayList<>();
    }

    @Override
    public String[] issueInitialHLURIs() {
        String[] uris = this.manager.getSelectionUriProvider(this.navigator.getCurrentIndex()).getUris();
        // Each issue replaces the remembered list.
        this.issuedURIs.clear();
        for (String u : uris) {
            this.issuedURIs.add(u);
        }
        return uris;
    }

    @Override
    public String removeMatchedSelection(String cfi, String location) {
        String suffix = EPub3HighlightUtility.formatForJS(cfi, location);
        for (int i = 0; i < this.issuedURIs.size(); i++) {
            String uri = this.issuedURIs.get(i);
            if (uri.endsWith(suffix)) {
                this.issuedURIs.remove(i);
                return uri;
            }
        }
        // No match gives an empty string, not null.
        return "";
    }
}
