// Stand-in for the data-binding runtime's Kotlin part (androidx.databinding:databinding-ktx), which the
// registry does not serve: lets a binding watch a Flow (StateFlow). The flow is collected as a LiveData while
// the binding's lifecycle owner is started; each value marks the binding's slot changed.
package androidx.databinding;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlinx.coroutines.flow.Flow;

public final class ViewDataBindingKtx {
    public static final ViewDataBindingKtx INSTANCE = new ViewDataBindingKtx();

    private static final ViewDataBinding.CreateWeakListener CREATE_STATE_FLOW_LISTENER =
            (binding, localFieldId) -> new StateFlowListener(binding, localFieldId).getListener();

    private ViewDataBindingKtx() {
    }

    public static boolean updateStateFlowRegistration(ViewDataBinding viewDataBinding, int localFieldId,
            Flow<?> observable) {
        viewDataBinding.mInStateFlowRegisterObserver = true;
        try {
            return viewDataBinding.updateRegistration(localFieldId, observable, CREATE_STATE_FLOW_LISTENER);
        } finally {
            viewDataBinding.mInStateFlowRegisterObserver = false;
        }
    }

    static final class StateFlowListener implements Observer<Object>, ViewDataBinding.ObservableReference<Flow<?>> {
        private final ViewDataBinding.WeakListener<Flow<?>> mListener;
        private LifecycleOwner mLifecycleOwner;
        private LiveData<?> mCollected;

        StateFlowListener(ViewDataBinding binder, int localFieldId) {
            mListener = new ViewDataBinding.WeakListener<>(binder, localFieldId, this);
        }

        @Override
        public ViewDataBinding.WeakListener<Flow<?>> getListener() {
            return mListener;
        }

        @Override
        public void addListener(Flow<?> target) {
            if (mLifecycleOwner != null) startCollection(mLifecycleOwner, target);
        }

        @Override
        public void removeListener(Flow<?> target) {
            stopCollection();
        }

        @Override
        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (mLifecycleOwner == lifecycleOwner) return;
            stopCollection();
            mLifecycleOwner = lifecycleOwner;
            Flow<?> target = mListener.getTarget();
            if (lifecycleOwner != null && target != null) startCollection(lifecycleOwner, target);
        }

        private void startCollection(LifecycleOwner owner, Flow<?> flow) {
            stopCollection();
            // Collects through asLiveData, which keeps collecting for its default five-second
            // timeout after the owner leaves the started state. The library's listener instead
            // collects in a coroutine of the owner that stops with that state.
            mCollected = FlowLiveDataConversions.asLiveData(flow);
            mCollected.observe(owner, this);
        }

        private void stopCollection() {
            if (mCollected != null) {
                mCollected.removeObserver(this);
                mCollected = null;
            }
        }

        @Override
        public void onChanged(Object value) {
            mListener.onChanged(0);
        }
    }
}
