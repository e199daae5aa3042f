/*
 * Picks the bookmark page-number handler for a book. Fixed-layout books get one that stores
 * nothing. Reflowable books get one backed by the configuration's page count repository.
 */
package com.naver.epub3.bookmark;

import com.naver.epub3.api.config.ConfigurationKeyProvider;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.PageCountRepository;

public class BookmarkPageNoMappingBuilder {

    public static BookmarkPageNoMappingHandler createHandler(EPub3ViewerConfiguration config, boolean fixedLayout) {
        if (fixedLayout) {
            return new FixedBookmarkPageNoMappingHandler();
        } else {
            PageCountRepository pageCountRepo = config.getPageCountRepository();
            // The configuration itself serves as the key provider, so page numbers are stored per
            // configuration key.
            ConfigurationKeyProvider keyProvider = config;
            return new ReflowableBookmarkPageNoMappingHandler(pageCountRepo, keyProvider);
        }
    }
}
