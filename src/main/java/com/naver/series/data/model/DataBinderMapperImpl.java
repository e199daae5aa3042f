/*
 * Maps layouts and binding variable ids for the data model module, and lists the base adapters
 * mapper as its dependency. No layouts are registered, so neither getDataBinder overload ever
 * builds a binder and getLayoutId returns 0. The binding variable table names ids 0 to 25, and
 * convertBrIdToString turns those ids back into names.
 */
package com.naver.series.data.model;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With an empty table the lookup yields 0, so the tag check is skipped and the method
        // returns null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        // Unboxes to 0 when the tag is not in the map.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Null for an id that is not listed.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        // For example, id 14 returns "item", and id 26, past the last key, returns null.
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the one dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Keys 0 to 25 are dense, so the initial capacity of 26 holds them all without growing.
         * Key 0, "_all", stands for every variable at once.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(26);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "alpha");
            sKeys.put(2, "checkCount");
            sKeys.put(3, "containFree");
            sKeys.put(4, "contents");
            sKeys.put(5, "currentItem");
            sKeys.put(6, "downloadContent");
            sKeys.put(7, "downloadVolume");
            sKeys.put(8, "editMode");
            sKeys.put(9, "extrabadges");
            sKeys.put(10, "extrabadgesResponse");
            sKeys.put(11, "freeVolumeCount");
            sKeys.put(12, "isEmpty");
            sKeys.put(13, "isTopItem");
            sKeys.put(14, "item");
            sKeys.put(15, "itemClickHandler");
            sKeys.put(16, "ndsEventModel");
            sKeys.put(17, "registerDevice");
            sKeys.put(18, "saleVolumeCountDescription");
            sKeys.put(19, "selected");
            sKeys.put(20, "selectedCount");
            sKeys.put(21, "termination");
            sKeys.put(22, "theme");
            sKeys.put(23, "totalCount");
            sKeys.put(24, "viewModel");
            sKeys.put(25, "volumeUnitName");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Empty, so every tag lookup misses.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
