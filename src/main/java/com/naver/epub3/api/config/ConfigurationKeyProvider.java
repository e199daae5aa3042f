package com.naver.epub3.api.config;

/**
 * Implemented by objects that can state their current configuration as one string.
 */
public interface ConfigurationKeyProvider {

    /**
     * Retrieve the current value of Configuration, in String format.
     *
     * @return Current Configuration value, in String format
     */
    String getConfigurationKey();
}
