// Stand-in for JetpackMvvm's EventLiveData: observers get only the values set after they subscribe.
package me.hgj.jetpackmvvm.callback.livedata.event;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class EventLiveData<T> extends MutableLiveData<T> {
    private int sent;

    @Override
    public void setValue(T value) {
        sent++;
        super.setValue(value);
    }

    public void observeInActivity(@NonNull LifecycleOwner activity, @NonNull Observer<? super T> observer) {
        observeNew(activity, observer);
    }

    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        observeNew(fragment.getViewLifecycleOwner(), observer);
    }

    private void observeNew(LifecycleOwner owner, Observer<? super T> observer) {
        final int seen = sent;
        observe(owner, value -> {
            if (sent > seen) observer.onChanged(value);
        });
    }
}
