/*
 * Builds a cache manager for a repository manager and a base path.
 */
package com.naver.epub.repository.cache;

import com.naver.epub.repository.RepositoryManager;

public interface CacheManagerFactory {

    CacheManager create(RepositoryManager repositoryManager, String basePath);

}
