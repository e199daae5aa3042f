/*
 * Builds timestamped state-log records for adapter and mediation events. The static create methods
 * choose a concrete StateLog subclass by argument types. Adapter logs carry ADAPTER as their type
 * plus an adapter name, and optionally an error. Mediation logs carry MEDIATION plus a response,
 * an ad, an error, or the query parameters and adapter class names of a request. Every record
 * stamps its time in the StateLog constructor, so the time marks when the factory was called. The
 * string constants supply the state values.
 */
package com.naver.gfpsdk.internal.util;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Keep
public class StateLogCreator {

    /**
     * Adapter states that callers pass to createAdapterStateLog together with an adapter name.
     */
    public static final String ATTACHED = "ATTACHED";
    public static final String DESTROYED = "DESTROYED";
    public static final String CLICKED = "CLICKED";
    public static final String CLOSED = "CLOSED";
    public static final String TRACKED_VIEW = "TRACKED_VIEW";
    public static final String UNTRACKED_VIEW = "UNTRACKED_VIEW";
    public static final String COMPLETED = "COMPLETED";
    public static final String MUTED = "MUTED";
    public static final String PAUSED = "PAUSED";
    public static final String RESUMED = "RESUMED";
    public static final String SKIPPED = "SKIPPED";

    public static final String RENDERED = "RENDERED";
    public static final String LOADED = "LOADED";
    public static final String REQUESTED = "REQUESTED";

    /**
     * ADAPTER and MEDIATION are the only two type values used here. Subclasses fix one of them,
     * and the constants listed separately go into the state field.
     */
    public static final String ADAPTER = "ADAPTER";
    /**
     * These source-retained marker annotations only label which string set a parameter expects.
     * They list no allowed values, so nothing checks the argument.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdapterState {
    }

    /**
     * Further state strings. Because the annotations list no values, the code does not tie them to
     * a particular factory method.
     */
    public static final String OCCURRED_LOAD_ERROR = "OCCURRED_LOAD_ERROR";
    public static final String REQUESTED_TO_PROVIDER = "REQUESTED_TO_PROVIDER";
    public static final String OCCURRED_VIEWABLE_IMPRESSION = "OCCURRED_VIEWABLE_IMPRESSION";
    public static final String OCCURRED_RENDERED_IMPRESSION = "OCCURRED_RENDERED_IMPRESSION";

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdapterMajorState {
    }

    public static final String MEDIATION = "MEDIATION";
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateLogType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdapterErrorState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MediationErrorState {
    }

    /**
     * RECEIVED_AD_CALL_RESPONSE, TRIED_TO_PICK_ADAPTER and REQUESTED_AD_CALL are filled in by the
     * matching createMediationStateLog overloads. The other three must be passed in as the state
     * argument.
     */
    public static final String RECEIVED_AD_CALL_RESPONSE = "RECEIVED_AD_CALL_RESPONSE";
    public static final String TRIED_TO_PICK_ADAPTER = "TRIED_TO_PICK_ADAPTER";
    public static final String REACHED_TO_EMPTY_RENDER_TYPE = "REACHED_TO_EMPTY_RENDER_TYPE";
    public static final String REQUESTED_AD_CALL = "REQUESTED_AD_CALL";
    public static final String OCCURRED_START_ERROR = "OCCURRED_START_ERROR";
    public static final String OCCURRED_MEDIATION_ERROR = "OCCURRED_MEDIATION_ERROR";

    private StateLogCreator() {
    }

    /**
     * The overloads differ by the GfpError argument. With it, an AdapterErrorStateLog is built;
     * because that class extends AdapterStateLog, instanceof checks for AdapterStateLog also match
     * error logs.
     */
    public static StateLog createAdapterStateLog(@NonNull @AdapterErrorState String state,
                                                 @NonNull String adapterName,
                                                 @NonNull GfpError error) {
        return new AdapterErrorStateLog(state, adapterName, error);
    }

    public static StateLog createAdapterStateLog(@NonNull @AdapterState String state, @NonNull String adapterName) {
        return new AdapterStateLog(state, adapterName);
    }

    /**
     * Overload resolution by argument type chooses both the subclass and a fixed state: an
     * AdCallResponse gives RECEIVED_AD_CALL_RESPONSE, and an Ad gives TRIED_TO_PICK_ADAPTER.
     */
    public static StateLog createMediationStateLog(@NonNull AdCallResponse adCallResponse) {
        return new ReceivedAdCallResponseStateLog(RECEIVED_AD_CALL_RESPONSE, adCallResponse);
    }

    public static StateLog createMediationStateLog(@NonNull Ad ad) {
        return new TriedToPickAdapterStateLog(TRIED_TO_PICK_ADAPTER, ad);
    }

    /**
     * Only this mediation overload takes its state from the caller; the others set it themselves.
     */
    public static StateLog createMediationStateLog(@NonNull @MediationErrorState String state, @NonNull GfpError error) {
        return new MediationErrorStateLog(state, error);
    }

    /**
     * T only constrains the element type of the class set, which the constructor turns into simple
     * class names.
     */
    public static <T> StateLog createMediationStateLog(@NonNull Map<String, String> queryParams,
                                                       @NonNull Set<Class<? extends T>> adapterClasses) {
        return new RequestedAdCallRequestStateLog(REQUESTED_AD_CALL, queryParams, adapterClasses);
    }

    /**
     * Its constructor is public and accepts any state, so building it directly bypasses the fixed
     * TRIED_TO_PICK_ADAPTER state.
     */
    public static class TriedToPickAdapterStateLog extends MediationStateLog {

        private final Ad ad;

        public TriedToPickAdapterStateLog(@NonNull String state, @NonNull Ad ad) {
            super(state);
            this.ad = ad;
        }

        public Ad getAd() {
            return ad;
        }
    }

    public static class ReceivedAdCallResponseStateLog extends MediationStateLog {

        private final AdCallResponse adCallResponse;

        public ReceivedAdCallResponseStateLog(@NonNull String state, @NonNull AdCallResponse adCallResponse) {
            super(state);
            this.adCallResponse = adCallResponse;
        }

        public AdCallResponse getAdCallResponse() {
            return adCallResponse;
        }
    }

    /**
     * Base class for every mediation log. It fixes the type to MEDIATION, so subclasses supply
     * only the state.
     */
    public static class MediationStateLog extends StateLog {

        public MediationStateLog(@NonNull String state) {
            super(MEDIATION, state);
        }
    }

    public static class MediationErrorStateLog extends MediationStateLog {

        private final GfpError error;

        public MediationErrorStateLog(@NonNull String state, @NonNull GfpError error) {
            super(state);
            this.error = error;
        }

        public GfpError getError() {
            return error;
        }
    }

    public static class RequestedAdCallRequestStateLog extends MediationStateLog {

        private final List<String> adapterNames;
        private final Map<String, String> queryParams;

        public <T> RequestedAdCallRequestStateLog(@NonNull String state,
                                                  @NonNull Map<String, String> queryParams,
                                                  @NonNull Set<Class<? extends T>> adapterClasses) {
            super(state);
            // The map is stored by reference, so later changes to the caller's map show through
            // getQueryParams.
            this.queryParams = queryParams;
            // The classes are mapped to their simple names through GfpCollection.map, so the log
            // keeps names rather than Class references. Because getSimpleName drops the package,
            // two adapters with the same class name in different packages produce the same name.
            adapterNames = new GfpCollection<>(adapterClasses).map(Class::getSimpleName);
        }

        public List<String> getAdapterNames() {
            return adapterNames;
        }

        public Map<String, String> getQueryParams() {
            return queryParams;
        }
    }

    public static class AdapterStateLog extends StateLog {

        private final String adapterName;

        public AdapterStateLog(@NonNull @AdapterState String state, @NonNull String adapterName) {
            super(ADAPTER, state);
            this.adapterName = adapterName;
        }

        public String getAdapterName() {
            return adapterName;
        }
    }

    /**
     * Extending AdapterStateLog keeps the type ADAPTER and the adapter name; this class adds the
     * error.
     */
    public static class AdapterErrorStateLog extends AdapterStateLog {

        private final GfpError error;

        public AdapterErrorStateLog(@NonNull @AdapterErrorState String state,
                                    @NonNull String adapterName,
                                    @NonNull GfpError error) {
            super(state, adapterName);
            this.error = error;
        }

        public GfpError getError() {
            return error;
        }
    }

    /**
     * Root record. Every subclass passes through this constructor, which sets the type, state and
     * time.
     */
    public static class StateLog {

        private final String type;
        private final String state;
        private final long timeMillis;

        public StateLog(@NonNull @StateLogType String type, @NonNull String state) {
            this.type = type;
            this.state = state;
            // Wall-clock time is taken at construction, so it follows changes to the device clock
            // and records when the log object was created.
            timeMillis = System.currentTimeMillis();
        }

        public String getState() {
            return state;
        }

        public long getTimeMillis() {
            return timeMillis;
        }

        public String getType() {
            return type;
        }
    }
}
