/*
 * Info tab page for magazine catalog content. It reuses the info tab base view and only names its
 * own layout, with constructors taking either XML attributes or a service type string.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class TitleEndMagazineCatalogInfoTabPageView extends TitleEndInfoTabPageBaseView {

    public TitleEndMagazineCatalogInfoTabPageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public TitleEndMagazineCatalogInfoTabPageView(Context context, String serviceType) {
        super(context, serviceType);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.title_end_magazine_catalog_tab_info_page;
    }

}
