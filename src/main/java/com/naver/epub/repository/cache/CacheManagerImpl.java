/*
 * Caches parsed EPUB chapters. When a chapter is requested, loadContents reuses an entry the file
 * generator already holds for that file and content id. Otherwise it decompresses and parses the
 * file, records its paragraph count in the metadata, and writes each anchored sequence through the
 * file generator while the repository manager is valid. prepareAndGetIds must run first so the
 * metadata repository holds the file names and content-id paths that parsing reads. The background
 * contents maker, seekbar synchronization and cache clearing on close share the same metadata
 * repository and file generator.
 */
package com.naver.epub.repository.cache;

import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.error.ErrorListener;
import com.naver.epub.loader.ImageStreamMaker;
import com.naver.epub.loader.TableOfContentsItem;
import com.naver.epub.loader.decompressor.Decompressor;
import com.naver.epub.parser.AnchoredElementsSequence;
import com.naver.epub.parser.ContentBuilders;
import com.naver.epub.parser.EPubXHTMLContentsFile;
import com.naver.epub.parser.EPubXHTMLParsingRunnable;
import com.naver.epub.repository.CombinedHtmlFileManager;
import com.naver.epub.repository.ContentsRepository;
import com.naver.epub.repository.ContentsRepositoryImpl;
import com.naver.epub.repository.MetadataRepository;
import com.naver.epub.repository.MetadataRepositoryImpl;
import com.naver.epub.repository.RepositoryFileCryptManagerAESImpl;
import com.naver.epub.repository.RepositoryFileGenerator;
import com.naver.epub.repository.RepositoryManager;
import com.naver.epub.repository.thread.AllContentsMaker;
import com.naver.epub.repository.thread.ContentsMakerSecretary;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CacheManagerImpl implements CacheManager {

    private ContentsRepository contentsRepository;
    private MetadataRepository metadataRepository;
    private ContentBuilders contentBuilders;
    private AllContentsMaker contentsMaker;
    private RepositoryManager repositoryManager;
    private Decompressor decompressor;
    private RepositoryFileGenerator fileGenerator;
    private ErrorListener errorListener;
    private String basePath;
    /**
     * Keys of the form fileName#sequence already written during this manager's life, so a sequence
     * shared by several content ids is written once.
     */
    private List<String> cachedSequenceKeys;

    public CacheManagerImpl(RepositoryManager repositoryManager, RepositoryFileGenerator fileGenerator, String basePath, ContentBuilders contentBuilders) {
        this(repositoryManager, fileGenerator, basePath, new MetadataRepositoryImpl(), contentBuilders);
    }

    public CacheManagerImpl(RepositoryManager repositoryManager, RepositoryFileGenerator fileGenerator, String basePath, MetadataRepository metadataRepository, ContentBuilders contentBuilders) {
        this.repositoryManager = repositoryManager;
        this.decompressor = repositoryManager.getDecompressor();
        this.fileGenerator = fileGenerator;
        this.contentsRepository = new ContentsRepositoryImpl(repositoryManager, new CombinedHtmlFileManager(fileGenerator));
        this.metadataRepository = metadataRepository;
        this.basePath = basePath;
        // the contentBuilders argument is ignored; JNI builders are always used
        this.contentBuilders = ContentBuilders.JNI;
        cachedSequenceKeys = new ArrayList<>();
        // Parser and loader errors reported here are only logged as warnings and are not rethrown.
        errorListener = new ErrorListener() {
            @Override
            public void reportError(String category, String detail) {
                Timber.w("category: " + category + ", detail: " + detail);
            }
        };
    }

    /**
     * Parses one file from scratch: the content ids registered for the file in metadata select
     * which anchored sequences are built, and the parsed paragraph count is written back to the
     * metadata item for tocItem before the contents are returned.
     */
    private EPubXHTMLContentsFile makeContents(String fileName, TableOfContentsItem tocItem) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException {
        String[] contentIds = metadataRepository.getPathsFor(fileName);
        EPubXHTMLParsingRunnable parsingRunnable = contentBuilders.factory(fileGenerator.getBasePath(), decompressor, errorListener).createRunnable(repositoryManager.getRepositoryPath());

        ImageStreamMaker imageStreamMaker = new ImageStreamMaker(fileName);
        // Image entries are parsed through an HTML wrapper that ImageStreamMaker builds; other
        // files are read straight from the archive via the decompressor.
        InputStream inputStream = imageStreamMaker.isImageFile() ? imageStreamMaker.openHtmlWrapper() : decompressor.openStream(fileName);

        parsingRunnable.execute(fileName, contentIds, inputStream, basePath);
        TotalParagraphSetterInMetadata.setTotalParagraphs(metadataRepository, tocItem, parsingRunnable.getParagraphCount());

        EPubXHTMLContentsFile contents = parsingRunnable.contents();

        // Sequences are written to the cache only while the repository is valid; otherwise the
        // parsed contents are returned unstored and the next load parses again.
        if (repositoryManager.isValid()) {
            cacheSequences(contentIds, contents);
        }
        return contents;
    }

    private void loadMetadata() {
        contentBuilders.loader(decompressor, errorListener).parseMetadata(metadataRepository);
    }

    private void cacheSequences(String[] contentIds, EPubXHTMLContentsFile contents) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException {
        // A file with no registered content ids is treated as one sequence under the empty id, so
        // it is still cached once.
        if (contentIds.length <= 0) {
            contentIds = new String[]{""};
        }
        for (String contentId : contentIds) {
            AnchoredElementsSequence sequence = contents.findMatchingSequence(contentId);
            // The combined HTML bytes are written before the item list, and the sequence's
            // combined-HTML manager is cleaned only after both writes; an exception from either
            // write leaves the key unrecorded, so a later call writes it again.
            if (!cachedSequenceKeys.contains(contents.getFileName() + "#" + sequence.toString())) {
                fileGenerator.writeToStream(contents.getFileName(), contentId, sequence.mergeAndGetCombinedHtmlBytes());
                fileGenerator.saveItems(contents.getFileName(), contentId, sequence.listInRegisteredOrder());
                sequence.cleanCombinedHtmlManager();
                cachedSequenceKeys.add(contents.getFileName() + "#" + sequence.toString());
            }
        }
    }

    @Override
    public MetadataRepository getMetadataRepository() {
        return metadataRepository;
    }

    @Override
    public ContentsRepository getContentsRepository() {
        return contentsRepository;
    }

    @Override
    public void syncSeekbar(int totalCount, int[] paragraphPerToc) {
        // Items with zero paragraphs are dropped from the content flow and the remaining counts
        // become the shared seekbar data; the counts are persisted to the file generator only when
        // the repository is valid.
        new MetadataAndSeekbarSynchronizer(metadataRepository, paragraphPerToc).synchronize();
        if (repositoryManager.isValid()) {
            fileGenerator.setElementCounts(paragraphPerToc);
        }
    }

    @Override
    public void close() {
        // contentsMaker is only assigned in startContentsMaker, so it may still be null here.
        if (contentsMaker != null) {
            contentsMaker.stop();
        }
        // When the file generator reports it is not loaded, the repository and generated files are
        // cleared on close instead of being kept.
        if (!fileGenerator.isLoaded()) {
            clearCache();
        }
    }

    @Override
    public void clearCache() {
        contentsRepository.clear();
        fileGenerator.reset();
    }

    @Override
    public EPubXHTMLContentsFile loadContents(EPubXHTMLContentsFile contents, TableOfContentsItem tocItem) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException {
        String fileName = contents.getFileName();
        // Cache hit: rebuild the sequence for this content id from the stored entries and attach
        // it to the caller's contents, skipping decompression and parsing.
        if (fileGenerator.exists2(fileName, tocItem.getContentId())) {
            List entries = fileGenerator.listEntries(fileName, tocItem.getContentId());
            AnchoredElementsSequence sequence = new AnchoredElementsSequence(tocItem.getContentId(), entries);
            contents.addSequence(sequence);
            return contents;
        }
        return makeContents(fileName, tocItem);
    }

    @Override
    public void startContentsMaker(EPubViewerListener viewerListener) {
        ContentsMakerSecretary secretary = new ContentsMakerSecretary(this, metadataRepository, contentsRepository, repositoryManager, viewerListener);
        // AllContentsMaker comes from getInstance, so each call replaces the secretary on that
        // same instance and starts another minimum-priority thread running it; close stops it
        // through this reference.
        contentsMaker = AllContentsMaker.getInstance();
        contentsMaker.setSecretary(secretary);
        Thread thread = new Thread(contentsMaker);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    @Override
    public void saveContentsList(List contentsItems) throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException {
        // Items are loaded into the file generator only when the repository manager is ready;
        // otherwise the call does nothing.
        if (repositoryManager.isReady()) {
            fileGenerator.loadItems(contentsItems);
        }
    }

    @Override
    public List getCachedList() throws RepositoryFileCryptManagerAESImpl.AESRepositoryException, IOException {
        return fileGenerator.listFiles();
    }

    @Override
    public boolean isCacheValid() {
        return fileGenerator.hasChanges();
    }

    @Override
    public String[] prepareAndGetIds() {
        // Parses the package metadata into metadataRepository first; both the file names returned
        // here and getPathsFor in makeContents read from it.
        loadMetadata();
        return metadataRepository.getFileNames();
    }
}
