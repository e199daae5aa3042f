/*
 * Maps each store category kind to the request URL for one page of its content list and to its
 * default sort order. Each constant overrides the two abstract methods. Most URL builders start
 * from a ServerAPIConstants endpoint and call the shared static helpers in a fixed order:
 * pagination first, because it writes the '?' that opens the query, then service type, then (for
 * some) free-pass and termination flags, then sort. After that each adds its own category
 * parameter. Several constants reuse another constant's logic by calling it directly, and getEnum
 * turns a name into a constant, falling back to UNKNOWN.
 */
package com.nhn.android.nbooks.constants;

import old.com.nhn.android.nbooks.constants.RunBy;

public enum OnlineStoreCategoryDetailType {
    /**
     * Example: categoryTypeValue "12", start 1, end 20, a COMIC service type, free pass on,
     * termination off and sortFormat "RANK" give
     * base?start=1&display=20&serviceType=<type>&usableFreePass=true&order=RANK&collectionSequence=12.
     */
    COLLECTION {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                                           NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable,
                                           String sortFormat, boolean isTermination, RunBy runBy) {
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.collectionContentList));
            // Must run first: it writes the '?' that begins the query, and every later helper
            // starts its parameter with '&'.
            makePaginationParameters(startPosition, endPosition, sb);
            makeServiceTypeParameter(serviceType, sb);
            makeFreeTicketAndTerminationParameters(serviceType, isFreeTicketEnable, isTermination, sb);
            makeSortParameter(sortFormat, sb);

            sb.append("&").append("collectionSequence=").append(categoryTypeValue);
            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return SortOrder.RANK.toString();
        }
    },
    SPECIAL {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                                           NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable,
                                           String sortFormat, boolean isTermination, RunBy runBy) {
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.contentList));
            makePaginationParameters(startPosition, endPosition, sb);
            makeServiceTypeParameter(serviceType, sb);
            makeFreeTicketAndTerminationParameters(serviceType, isFreeTicketEnable, isTermination, sb);
            makeSortParameter(sortFormat, sb);

            sb.append("&").append("specialTabType=").append(categoryTypeValue);
            // Zero means no genre filter, so genreNo is left out; any other value, negative
            // included, is appended as is.
            if (genreId != 0) {
                sb.append("&").append("genreNo=").append(genreId);
            }
            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            // Only these two entry points get view-count order; every other runBy, null included,
            // gets service-date order. GENRENO, TABTYPE_ADULT, SPECIAL_COLLECTION, TABTYPE_ALL,
            // TIME_DEAL and FREE_FROM_TODAY all delegate here, so changing this changes all seven.
            return runBy == RunBy.VIEWER_END_ACTIVITY || runBy == RunBy.NOVEL_HOME_VIEW ? 
                    SortOrder.VIEW_COUNT.toString() : SortOrder.SERVICE_DATE.toString();
        }
    },
    GENRENO {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.contentList));
            makePaginationParameters(startPosition, endPosition, sb);
            makeServiceTypeParameter(serviceType, sb);
            makeFreeTicketAndTerminationParameters(serviceType, isFreeTicketEnable, isTermination, sb);
            makeSortParameter(sortFormat, sb);

            // For these two service types categoryTypeValue is not sent, and the request asks for
            // tabType=ALL instead of a genre. For all others categoryTypeValue goes out as
            // genreNo, while the genreId argument is not sent by this constant.
            if (serviceType == NaverBooksServiceType.CATALOG || serviceType == NaverBooksServiceType.MAGAZINE) {
                sb.append("&").append("tabType=").append("ALL");
            } else {
                sb.append("&").append("genreNo=").append(categoryTypeValue);
            }
            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return SPECIAL.getDefaultSortOrder(serviceType, runBy);
        }
    },
    TABTYPE_ADULT {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            // Only the shared parameters are written, with no category-specific one, so the URL
            // matches TABTYPE_ALL's apart from lacking tabType.
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.contentList));
            makePaginationParameters(startPosition, endPosition, sb);
            makeServiceTypeParameter(serviceType, sb);
            makeFreeTicketAndTerminationParameters(serviceType, isFreeTicketEnable, isTermination, sb);
            makeSortParameter(sortFormat, sb);
            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return SPECIAL.getDefaultSortOrder(serviceType, runBy);
        }
    },
    SPECIAL_COLLECTION {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            // Produces exactly COLLECTION's URL, so categoryTypeValue goes out as
            // collectionSequence; only the default sort differs.
            return COLLECTION.getContentListApiUrl(categoryTypeValue, startPosition, endPosition, serviceType, genreId,
                    isFreeTicketEnable, sortFormat, isTermination, runBy);
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return SPECIAL.getDefaultSortOrder(serviceType, runBy);
        }
    },
    TABTYPE_ALL {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.contentList));
            makePaginationParameters(startPosition, endPosition, sb);
            makeServiceTypeParameter(serviceType, sb);
            makeFreeTicketAndTerminationParameters(serviceType, isFreeTicketEnable, isTermination, sb);
            makeSortParameter(sortFormat, sb);
            // The tab value comes straight from the caller, unlike GENRENO, which writes the fixed
            // value ALL.
            sb.append("&").append("tabType=").append(categoryTypeValue);
            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return SPECIAL.getDefaultSortOrder(serviceType, runBy);
        }
    },
    EVENT {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            // Event lists have no pagination or service type, so the '?' is written here before
            // eventNo and the sort helper's '&' follows it. Start, end, service type, genre and
            // both flags do not affect this URL.
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.eventContentList));
            sb.append("?").append("eventNo=").append(categoryTypeValue);
            makeSortParameter(sortFormat, sb);
            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return SortOrder.RANK.toString();
        }
    },
    PACKAGE_EVENT {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            // Package events have neither a URL nor a default sort: both methods return null, and
            // callers must check before using either result.
            return null;
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return null;
        }
    },
    HASH_TAG {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.hashTaggedContentList));
            makePaginationParameters(startPosition, endPosition, sb);
            makeServiceTypeParameter(serviceType, sb);
            // Unlike COLLECTION or SPECIAL, no free-pass or termination parameters are added here,
            // even for comic or novel.
            makeSortParameter(sortFormat, sb);

            sb.append("&").append("tagSeq=").append(categoryTypeValue);
            // Only the serial home entry point adds categoryType=serial; every other runBy gets
            // the plain hashtag query.
            if (runBy == RunBy.SERIAL_HOME_FRAGMENT) {
                sb.append("&").append(String.format("categoryType=%s", "serial"));
            }
            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            // Chosen by service type alone: NOVEL gets view-count order and every other type, null
            // included, gets service-date order. runBy has no effect.
            return serviceType == NaverBooksServiceType.NOVEL ? SortOrder.VIEW_COUNT.toString() : SortOrder.SERVICE_DATE.toString();
        }
    },
    TIME_DEAL {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.timeDealContentList));
            makePaginationParameters(startPosition, endPosition, sb);
            makeServiceTypeParameter(serviceType, sb);
            makeSortParameter(sortFormat, sb);
            // As in SPECIAL, zero leaves genreNo out. Neither the free-pass nor the termination
            // flag is sent for time deals.
            if (genreId != 0) {
                sb.append("&").append("genreNo=").append(genreId);
            }

            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return SPECIAL.getDefaultSortOrder(serviceType, runBy);
        }
    },
    FREE_FROM_TODAY {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            // Same shape as TIME_DEAL but a different endpoint: no free-pass or termination flags,
            // and genreNo only when non-zero.
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.freeFromTodayContentList));
            makePaginationParameters(startPosition, endPosition, sb);
            makeServiceTypeParameter(serviceType, sb);
            makeSortParameter(sortFormat, sb);
            if (genreId != 0) {
                sb.append("&").append("genreNo=").append(genreId);
            }

            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return SPECIAL.getDefaultSortOrder(serviceType, runBy);
        }
    },
    SERIAL_HOT {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.serialContentList));
            makePaginationParameters(startPosition, endPosition, sb);
            makeServiceTypeParameter(serviceType, sb);
            makeFreeTicketAndTerminationParameters(serviceType, isFreeTicketEnable, isTermination, sb);
            makeSortParameter(sortFormat, sb);

            // categoryTypeValue goes out as the serial category. allVolumeFeeFree=false is the
            // only query difference from SERIAL_FREE, which sends true to the same endpoint.
            sb.append("&").append(String.format("novelSerialCategoryType=%s", categoryTypeValue));
            sb.append("&").append(String.format("allVolumeFeeFree=%s", false));
            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            // Fixed sales order whatever the service type or entry point; SERIAL_FREE uses view
            // count instead.
            return SortOrder.SALES.toString();
        }
    },
    SERIAL_FREE {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            StringBuffer sb = new StringBuffer(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.serialContentList));
            makePaginationParameters(startPosition, endPosition, sb);
            makeServiceTypeParameter(serviceType, sb);
            makeFreeTicketAndTerminationParameters(serviceType, isFreeTicketEnable, isTermination, sb);
            makeSortParameter(sortFormat, sb);

            sb.append("&").append(String.format("novelSerialCategoryType=%s", categoryTypeValue));
            sb.append("&").append(String.format("allVolumeFeeFree=%s", true));
            return sb.toString();
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return SortOrder.VIEW_COUNT.toString();
        }
    },
    /**
     * Fallback that getEnum returns for names it cannot match; both methods return null, as with
     * PACKAGE_EVENT.
     */
    UNKNOWN {
        @Override
        public String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                NaverBooksServiceType serviceType, int genreId, boolean isFreeTicketEnable, String sortFormat,
                boolean isTermination, RunBy runBy) {
            return null;
        }

        @Override
        public String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy) {
            return null;
        }
    };

    /**
     * Builds the full request URL for one page of content. startPosition and endPosition are sent
     * unchanged as start and display, and sortFormat is sent unchanged as order. Returns null for
     * PACKAGE_EVENT and UNKNOWN.
     */
    public abstract String getContentListApiUrl(String categoryTypeValue, int startPosition, int endPosition,
                                                NaverBooksServiceType serviceType, int genreId,
                                                boolean isFreeTicketEnable, String sortFormat,
                                                boolean isTermination, RunBy runBy);

    /**
     * Returns a SortOrder constant's string form, chosen from the service type and entry point
     * depending on the constant, or null for PACKAGE_EVENT and UNKNOWN.
     */
    public abstract String getDefaultSortOrder(NaverBooksServiceType serviceType, RunBy runBy);

    /**
     * Appends '?' without checking what the buffer already holds, so it has to be the first
     * parameter writer.
     */
    private static void makePaginationParameters(int startPosition, int endPosition, StringBuffer sb) {
        sb.append("?").append(String.format("start=%d", startPosition));
        sb.append("&").append(String.format("display=%d", endPosition));
    }

    private static void makeServiceTypeParameter(NaverBooksServiceType serviceType, StringBuffer sb) {
        // serviceType must be non-null: toString is called on it, so null throws
        // NullPointerException.
        sb.append("&").append("serviceType=").append(serviceType.toString());
    }

    private static void makeFreeTicketAndTerminationParameters(NaverBooksServiceType serviceType,
                                                               boolean isFreeTicketEnable,
                                                               boolean isTermination,
                                                               StringBuffer sb) {
        // Both flags are sent only for COMIC and NOVEL, and only when true. False is expressed by
        // leaving the parameter out, so isFreeTicketEnable=false never yields
        // usableFreePass=false.
        if (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.NOVEL) {
            if (isFreeTicketEnable) {
                sb.append("&").append(String.format("usableFreePass=%s", isFreeTicketEnable));
            }
            if (isTermination) {
                sb.append("&").append(String.format("termination=%s", isTermination));
            }
        }
    }

    private static void makeSortParameter(String sortFormat, StringBuffer sb) {
        // sortFormat is neither encoded nor checked; a null value comes out as order=null, because
        // String.format prints null as the text null.
        sb.append("&").append(String.format("order=%s", sortFormat));
    }

    /**
     * Converts a constant name into the matching constant, or into UNKNOWN when there is no match.
     */
    public static OnlineStoreCategoryDetailType getEnum(String value) {
        OnlineStoreCategoryDetailType onlineStoreCategoryDetailType;
        try {
            // valueOf matches constant names exactly and is case-sensitive. A null value throws
            // NullPointerException and an unknown name throws IllegalArgumentException; both are
            // caught and mapped to UNKNOWN.
            onlineStoreCategoryDetailType = valueOf(value);
        } catch (Exception e) {
            onlineStoreCategoryDetailType = UNKNOWN;
        }

        return onlineStoreCategoryDetailType;
    }
}
