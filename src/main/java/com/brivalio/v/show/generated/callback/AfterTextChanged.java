package com.brivalio.v.show.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Forwards each afterTextChanged to the shared handler along with the id fixed at construction, so
 * one handler can tell several fields apart.
 */
public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    final int position;
    final AfterTextListener handler;

    public AfterTextChanged(AfterTextListener handler, int id1) {
        this.handler = handler;
        this.position = id1;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.handler.onAfterTextChanged(position, editable);
    }
    public interface AfterTextListener {
        void onAfterTextChanged(int id1, Editable editable);
    }
}
