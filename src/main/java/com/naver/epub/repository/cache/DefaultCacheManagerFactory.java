/*
 * Builds cache managers that all share one repository file generator, created once from the base
 * path, device file I/O and a crypt manager made from defaultKey. Each create call wraps that
 * shared generator in a new CacheManagerImpl with the given repository manager and base path, so
 * every manager from one factory writes through the same generator.
 */
package com.naver.epub.repository.cache;

import com.naver.epub.parser.ContentBuilders;
import com.naver.epub.repository.DeviceFileIO;
import com.naver.epub.repository.RepositoryFileCryptManagerAESImpl;
import com.naver.epub.repository.RepositoryFileGenerator;
import com.naver.epub.repository.RepositoryFileGeneratorImpl;
import com.naver.epub.repository.RepositoryManager;

public class DefaultCacheManagerFactory implements CacheManagerFactory {

    private RepositoryFileGenerator fileGenerator;
    private ContentBuilders contentBuilders;

    public DefaultCacheManagerFactory(String basePath, DeviceFileIO deviceFileIO, String defaultKey, ContentBuilders contentBuilders) {
        RepositoryFileCryptManagerAESImpl cryptManager = new RepositoryFileCryptManagerAESImpl(defaultKey);
        this.fileGenerator = new RepositoryFileGeneratorImpl(deviceFileIO, basePath, cryptManager);
        this.contentBuilders = contentBuilders;
    }

    @Override
    public CacheManager create(RepositoryManager repositoryManager, String basePath) {
        return new CacheManagerImpl(repositoryManager, fileGenerator, basePath, contentBuilders);
    }
}
