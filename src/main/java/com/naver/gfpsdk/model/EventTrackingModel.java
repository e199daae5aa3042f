/*
 * Maps the tracking section of an ad response: six Jackson-filled lists of URL entries, one each
 * for ack impression, click, rendered impression, viewable impression, load error and start error.
 * getEventTrackingContainer pulls the URL string out of every entry. It files the six lists in a
 * SparseArray under the matching EventTrackingType codes and wraps that array in an
 * EventTrackingContainerModel for lookup by type.
 */
package com.naver.gfpsdk.model;

import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.gfpsdk.model.type.EventTrackingType;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown tracking keys in the JSON are ignored, so only the six lists below are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventTrackingModel implements Serializable {

    /** Ack Impression */
    private List<EventTrackingUrlModel> ackImpressions;
    /** Click */
    private List<EventTrackingUrlModel> clicks;
    /** Rendered Impression */
    private List<EventTrackingUrlModel> renderedImpressions;
    /** Viewable Impression */
    private List<EventTrackingUrlModel> viewableImpressions;
    /** Load error */
    private List<EventTrackingUrlModel> loadErrors;
    /** Start Error */
    private List<EventTrackingUrlModel> startErrors;

    public List<EventTrackingUrlModel> getAckImpressions() {
        return ackImpressions;
    }

    public void setAckImpressions(List<EventTrackingUrlModel> ackImpressions) {
        this.ackImpressions = ackImpressions;
    }

    public List<EventTrackingUrlModel> getClicks() {
        return clicks;
    }

    public void setClicks(List<EventTrackingUrlModel> clicks) {
        this.clicks = clicks;
    }

    public List<EventTrackingUrlModel> getRenderedImpressions() {
        return renderedImpressions;
    }

    public void setRenderedImpressions(List<EventTrackingUrlModel> renderedImpressions) {
        this.renderedImpressions = renderedImpressions;
    }

    public List<EventTrackingUrlModel> getViewableImpressions() {
        return viewableImpressions;
    }

    public void setViewableImpressions(List<EventTrackingUrlModel> viewableImpressions) {
        this.viewableImpressions = viewableImpressions;
    }

    public List<EventTrackingUrlModel> getLoadErrors() {
        return loadErrors;
    }

    public void setLoadErrors(List<EventTrackingUrlModel> loadErrors) {
        this.loadErrors = loadErrors;
    }

    public List<EventTrackingUrlModel> getStartErrors() {
        return startErrors;
    }

    public void setStartErrors(List<EventTrackingUrlModel> startErrors) {
        this.startErrors = startErrors;
    }

    /**
     * Has a side effect: every list that was null is replaced with an empty list on this object.
     * After the first call, the getters return empty lists instead of null.
     */
    public EventTrackingContainerModel getEventTrackingContainer() {

        // Without this, Observable.fromIterable would get a null source and fail.
        if(this.ackImpressions == null) {
            this.ackImpressions = new ArrayList<>();
        }
        // Runs synchronously on the calling thread, because no scheduler is set, and keeps the
        // entry order. In RxJava 2, a null element or a getUrl that returns null makes the stream
        // fail, and blockingGet throws. The same holds for the five blocks below.
        List<String> ackImpressionList = Observable.fromIterable(this.ackImpressions)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        if(this.clicks == null) {
            this.clicks = new ArrayList<>();
        }
        List<String> clickList = Observable.fromIterable(this.clicks)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        if(this.renderedImpressions == null) {
            this.renderedImpressions = new ArrayList<>();
        }
        List<String> renderedImpressionList = Observable.fromIterable(this.renderedImpressions)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        if(this.viewableImpressions == null) {
            this.viewableImpressions = new ArrayList<>();
        }
        List<String> viewableImpressionList = Observable.fromIterable(this.viewableImpressions)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        if(this.loadErrors == null) {
            this.loadErrors = new ArrayList<>();
        }
        List<String> loadErrorList = Observable.fromIterable(this.loadErrors)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        if(this.startErrors == null) {
            this.startErrors = new ArrayList<>();
        }
        List<String> startErrorList = Observable.fromIterable(this.startErrors)
                .map(EventTrackingUrlModel::getUrl)
                .toList()
                .blockingGet();

        // Each of the six types gets a list, empty when it had no entries. A container lookup for
        // these types therefore finds a stored list.
        SparseArray<List<String>> sparseArray = new SparseArray<>();
        sparseArray.put(EventTrackingType.ACK_IMPRESSION.getCode(), ackImpressionList);
        sparseArray.put(EventTrackingType.CLICKED.getCode(), clickList);
        sparseArray.put(EventTrackingType.RENDERED_IMPRESSION.getCode(), renderedImpressionList);
        sparseArray.put(EventTrackingType.VIEWABLE_IMPRESSION.getCode(), viewableImpressionList);
        sparseArray.put(EventTrackingType.LOAD_ERROR.getCode(), loadErrorList);
        sparseArray.put(EventTrackingType.START_ERROR.getCode(), startErrorList);

        // The lists are copies of the URLs taken at this call, so later setter calls do not change
        // a container already returned. Each call builds a new container.
        return new EventTrackingContainerModel(sparseArray);
    }

}
