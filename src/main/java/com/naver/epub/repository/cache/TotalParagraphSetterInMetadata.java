package com.naver.epub.repository.cache;

import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.repository.MetadataRepository;

import java.util.List;

/**
 * order() is 1-based, so order 1 updates metadata item index 0. An order outside the item list
 * throws IndexOutOfBoundsException.
 */
public class TotalParagraphSetterInMetadata {

    /*
        toc를 cache에 저장하면서 해당 item의 paragraph 총 갯수를 지정해준다.
     */
    public static void setTotalParagraphs(MetadataRepository metadataRepository, TableOfContentsItem contentItem, int totalParagraphs) {
        // 1. metadataRepository에서 items 을 얻어온다.
        List<TableOfContentsItem> items = metadataRepository.getItems();

        // 2. 파라그래프 총 갯수를 해당 contentItem에 등록한다.
        contentItem.setParagraphCount(totalParagraphs);

        // 3. container에서 해당 item을 가져온다.
        TableOfContentsItem syncedItem = items.get(Integer.valueOf(contentItem.order()) - 1);

        // 4. 해당 item에 paragraphCount 를 setting한다.
        syncedItem.setParagraphCount(contentItem.getParagraphCount());

        // 5. container에 해당 item을 덮어씌운다.
        items.set(Integer.valueOf(contentItem.order()) - 1, syncedItem);
    }
}
