/*
 * Stores bookmark page numbers for reflowable books in the CFIPathPageNoInfo that the page count
 * repository keeps for the current configuration key. Every call looks that info up again, so a
 * change of configuration key sends reads and writes to a different map. Keys are
 * "firstIndex,location" strings built from the URI.
 */
package com.naver.epub3.bookmark;

import com.naver.epub3.api.config.ConfigurationKeyProvider;
import com.naver.epub3.model.BookmarkUri;
import com.naver.epub3.model.KeyUri;
import com.naver.epub3.model.URIGeneratable;
import com.naver.epub3.repository.CFIPathPageNoInfo;
import com.naver.epub3.repository.PageCountRepository;

public class ReflowableBookmarkPageNoMappingHandler implements BookmarkPageNoMappingHandler {

    private PageCountRepository pageCountRepository;
    private ConfigurationKeyProvider keyProvider;

    public ReflowableBookmarkPageNoMappingHandler(PageCountRepository pageCountRepository, ConfigurationKeyProvider keyProvider) {
        this.pageCountRepository = pageCountRepository;
        this.keyProvider = keyProvider;
    }

    private KeyUri toKey(URIGeneratable uriGenerable) {
        // Only the first index is used: indices [4,2] with location L give the key "4,L", the same
        // format BookmarkUri sets as its own key.
        StringBuilder b = new StringBuilder().append(uriGenerable.getIndices()[0]).append(",").append(uriGenerable.getLocation());
        return new KeyUri(b.toString());
    }

    private CFIPathPageNoInfo getPageNoInfo() {
        return pageCountRepository.getCfiPathPageNoInfo(keyProvider.getConfigurationKey());
    }

    @Override
    public void put2(BookmarkUri uri, int pageNo) {
        getPageNoInfo().put(toKey(uri), pageNo);
    }

    @Override
    public int getPageNo(String uri) {
        try {
            // An unknown position and an IllegalArgumentException while handling the string both
            // yield -1.
            Integer pageNo = getPageNoInfo().get(toKey(new BookmarkUri(uri)));
            if (pageNo != null) {
                return pageNo;
            }
        } catch (IllegalArgumentException e) {
            return -1;
        }
        return -1;
    }

    @Override
    public void clear() {
        pageCountRepository.removeCfiPathPageNoInfo(keyProvider.getConfigurationKey());
    }

    @Override
    public void remove2(BookmarkUri uri) {
        getPageNoInfo().remove(toKey(uri));
    }
}
