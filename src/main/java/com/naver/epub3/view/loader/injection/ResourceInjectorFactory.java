/*
 * Chooses the injector for a page: fixed-layout books get a FixedContentResourceInjector,
 * everything else a ReflowContentResourceInjector built with the loader's viewport and metadata;
 * both share the same navigator, path generator and configuration.
 */
package com.naver.epub3.view.loader.injection;

import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.loader.HtmlLoader;

public class ResourceInjectorFactory {

    public static Injectable create(HtmlLoader loader, boolean isFixedLayout, String url, EPub3Navigator navigator,
                                    final PathGenerator pathGenerator, EPub3ViewerConfiguration configuration) {
        if(isFixedLayout) {
            return new FixedContentResourceInjector(pathGenerator, navigator, configuration);
        }
        return new ReflowContentResourceInjector(navigator, loader.getViewPort(), loader.getMetaData(), pathGenerator, configuration);
    }

}
