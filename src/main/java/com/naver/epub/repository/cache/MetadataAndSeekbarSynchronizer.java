/*
 * Reconciles the content flow items in metadata with per-chapter paragraph counts. Chapters
 * counting zero paragraphs are removed and the rest get their count set. The surviving counts, in
 * flow order, become the data of the shared SeekbarDataManager.
 */
package com.naver.epub.repository.cache;

import com.naver.epub.repository.ContentFlowItemsIntegrator;
import com.naver.epub.repository.MetadataRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class MetadataAndSeekbarSynchronizer {

    private ContentFlowItemsIntegrator flowItemsIntegrator;
    private int[] paragraphCounts;
    private int[] seekbarData;

    /**
     * paragraphCounts must have at least as many entries as the content flow, matched index for
     * index.
     */
    public MetadataAndSeekbarSynchronizer(MetadataRepository metadataRepository, int[] paragraphCounts) {
        this.flowItemsIntegrator = metadataRepository.getContentFlowItems();
        this.paragraphCounts = paragraphCounts;
    }

    public void synchronize() {

        StringBuilder sb_log = new StringBuilder();
        List<Integer> integers = new ArrayList<>();

        sb_log.append("contentFlowItemsIntegrator size " + flowItemsIntegrator.size() );

        // Walking backwards keeps removeItem(i) from shifting items not yet visited; counts [3, 0,
        // 5] remove item 1 and collect [5, 3], which the reverse turns into [3, 5].
        for ( int i = flowItemsIntegrator.size() -1 ; i > -1 ; i --) {

            sb_log.append( "index " + i + " : paragraphCount = " + paragraphCounts[i] + "\n" );

            if ( paragraphCounts[i] == 0 ) { // 파라그래프 갯수가 0 인경우
                flowItemsIntegrator.removeItem(i); // 해당 아이템 삭제
            } else {
                flowItemsIntegrator.getItem(i).setParagraphCount(paragraphCounts[i]);
                integers.add( paragraphCounts[i] );
            }
        }
        Collections.reverse(integers);

        // Integer list 를 int array 로 copy
        seekbarData = new int[integers.size()];
        for (int i = 0; i < seekbarData.length; i++) {
            seekbarData[i] = integers.get(i);
        }
        if ( seekbarData.length == 0 ) {
            Timber.w("Elements in Toc is Empty. contentFlowItemsIntegrator : %d, paragraphCountPerToc : %d \n" + sb_log.toString(), flowItemsIntegrator.size(), paragraphCounts.length);
        }
        // An empty result still reaches setData, which throws ArrayIndexOutOfBoundsException after
        // the warning above.
        SeekbarDataManager.getInstance().setData(seekbarData);
    }
}
