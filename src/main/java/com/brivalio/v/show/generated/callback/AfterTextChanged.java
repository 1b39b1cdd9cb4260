/*
 * Adapts the data-binding after-text-changed callback to AfterTextListener. Each edited text is
 * forwarded together with the sourceId fixed at construction, so one handler can serve several
 * bound views and tell them apart by that id.
 */
package com.brivalio.v.show.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    final int sourceId;
    final AfterTextListener handler;

    public AfterTextChanged(AfterTextListener handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.handler.onAfterTextChanged(sourceId, editable);
    }
    public interface AfterTextListener {
        void onAfterTextChanged(int sourceId, Editable editable);
    }
}
