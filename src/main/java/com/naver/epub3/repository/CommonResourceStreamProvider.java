/*
 * Opens shared viewer resources by short name. Each known script or stylesheet name maps to a
 * fixed path under epub3/js, read through the injected DeviceFileIO. Names must match exactly;
 * anything unlisted fails with an IOException rather than returning null.
 */
package com.naver.epub3.repository;

import com.naver.epub.loader.decompressor.InputStreamProvider;
import com.naver.epub.repository.DeviceFileIO;

import java.io.IOException;
import java.io.InputStream;

// 공통 리소스를 어플리케이션 파일 경로로 매핑하기
public class CommonResourceStreamProvider implements InputStreamProvider {
    private DeviceFileIO fileIO;
    private Mapping[] mappings;

    public CommonResourceStreamProvider(DeviceFileIO fileIO) {
        this.fileIO = fileIO;
        // The names are distinct, so the order of this table does not change which path a name
        // gets.
        this.mappings = new Mapping[] {
            new Mapping("jindo.mobile.min.ns.js", "epub3/js/jindo.mobile.min.ns.js"),
            new Mapping("jindo.mobile.min.js", "epub3/js/jindo.mobile.min.js"),
            new Mapping("jindo_mobile_component.js", "epub3/js/jindo_mobile_component.js"),
            new Mapping("common_epub3.js", "epub3/js/common_epub3.js"),
            new Mapping("epub3.js", "epub3/js/epub3.js"),
            new Mapping("fixed_epub3.js", "epub3/js/fixed_epub3.js"),
            new Mapping("fixed_epub3Style.css", "epub3/js/fixed_epub3Style.css"),
            new Mapping("epub3Style.css", "epub3/js/epub3Style.css")
        };
    }

    @Override
    public InputStream openStream(String resourceName) throws IOException {
        for (Mapping mapping : mappings) {
            // The comparison is exact, so "epub3.js" never matches "common_epub3.js" or
            // "fixed_epub3.js".
            if (mapping.resourceName.equals(resourceName)) {
                return fileIO.openStream(mapping.path);
            }
        }
        throw new IOException("Unmapped common resource: "+resourceName);
    }

    /**
     * Immutable pair of a resource name and the path it is opened from.
     */
    private static class Mapping {
        public final String resourceName;
        public final String path;

        public Mapping(String resourceName, String path) {
            this.resourceName = resourceName;
            this.path = path;
        }
    }
}
