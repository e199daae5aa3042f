/*
 * Hosts a tabbed pager for one content service, whose type and starting tab travel in the
 * arguments bundle under TYPE, TAB and optionally GROUPCODE. Factories fill that bundle, either
 * with an explicit tab or by mapping a HomeMoreType to a tab index. onCreate reads it back (or the
 * copy saved under SAVE) and picks a screen tag, onCreateView builds the pager, and onResume
 * reports the tag to the MainActionBarActivity host.
 */
package com.naver.android.books.v2.domain;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.android.books.v2.onlinestore.view.DomainTabPagerView;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.entry.home.HomeMoreType;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class DomainFragment extends Fragment {
    public static final String TAG = "DomainFragment";
    /**
     * Empty until onCreate sets it, and stays empty for a service type other than comic, novel or
     * ebook; that tag is what onResume reports.
     */
    private String fragmentTag;
    private ContentServiceType type;
    private int tab;
    private String groupCode;
    private DomainTabPagerView view;

    public DomainFragment() {
        fragmentTag = "";
    }

    public static DomainFragment createDomainFragment(ContentServiceType type, int tab) {
        DomainFragment fragment = new DomainFragment();
        Bundle bundle = new Bundle();
        // The enum is stored by ordinal and rebuilt with values()[ordinal], so reordering
        // ContentServiceType constants changes which type a saved bundle restores.
        bundle.putInt("TYPE", type.ordinal());
        bundle.putInt("TAB", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DomainFragment createDomainFragment(ContentServiceType type,
            HomeMoreType moreType) {
        DomainFragment fragment = new DomainFragment();
        fragment.initialize(type, moreType, null);
        return fragment;
    }

    public static DomainFragment createDomainFragment(ContentServiceType type,
            HomeMoreType moreType, String groupCode) {
        DomainFragment fragment = new DomainFragment();
        fragment.initialize(type, moreType, groupCode);
        return fragment;
    }

    private void initialize(ContentServiceType type, HomeMoreType moreType, String groupCode) {
        // Tab index from the more-type and whether the service is ebook: FREE gives 1 for EBOOK
        // and 2 otherwise, EVENT gives 2 and 3, SERIES gives 1, and anything else stays 0.
        int tab = 0;

        switch (moreType) {
            case TOP:
                if (type == ContentServiceType.EBOOK) {
                    tab = 0;
                } else {
                    tab = 0;
                }
                break;

            case FREE:
                if (type == ContentServiceType.EBOOK) {
                    tab = 1;
                } else {
                    tab = 2;
                }
                break;

            case SERIES:
                tab = 1;
                break;

            case EVENT:
                if (type == ContentServiceType.EBOOK) {
                    tab = 2;
                } else {
                    tab = 3;
                }
                break;
            default:
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type.ordinal());
        bundle.putInt("TAB", tab);

        // GROUPCODE is only written when given, so onCreate reads it back as null for the
        // two-argument factory.
        if (groupCode != null) {
            bundle.putString("GROUPCODE", groupCode);
        }

        setArguments(bundle);
    }

    public void setSeries() {
        if (view != null) {
            view.setPagerPositionSeries();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = null;

        // A bundle holding TYPE is required here; it comes from the factories or, after
        // re-creation, from onSaveInstanceState.
        if (savedInstanceState != null) {
            bundle = savedInstanceState.getBundle("SAVE");
        } else {
            bundle = getArguments();
        }

        type = ContentServiceType.values()[bundle.getInt("TYPE")];
        tab = bundle.getInt("TAB");
        groupCode = bundle.getString("GROUPCODE", null);

        if (type.getServiceType() == NaverBooksServiceType.COMIC) {
            fragmentTag = "comicHome";
        } else if (type.getServiceType() == NaverBooksServiceType.NOVEL) {
            fragmentTag = "novelHome";
        } else if (type.getServiceType() == NaverBooksServiceType.EBOOK) {
            fragmentTag = "eBookHome";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NaverBooksServiceType serviceType = type.getServiceType();

        // Comic and novel get the five-tab pager with the group code; ebook gets the four-tab one
        // and no group code.
        if (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.NOVEL) {
            view = new DomainTabPagerView(getActivity(), serviceType, tab,
                    DomainTabPagerView.DomainTabType.fiveTab, groupCode);
        } else if (serviceType == NaverBooksServiceType.EBOOK) {
            view = new DomainTabPagerView(getActivity(), serviceType, tab,
                    DomainTabPagerView.DomainTabType.fourTab, null);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActionBarActivity) getActivity()).onChangeFragment(fragmentTag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle bundle = getArguments();
        // Saves the original arguments rather than any live pager position, so a re-created
        // fragment starts from the tab it was created with.
        outState.putBundle("SAVE", bundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only tabs 0 and 1 reposition the pager here; other tab values leave the pager as
        // constructed.
        if (tab == 0) {
            view.initTabPagerPosition();
        }
        else if (tab == 1) {
            view.setPagerPositionSeries();
        }
    }

}
