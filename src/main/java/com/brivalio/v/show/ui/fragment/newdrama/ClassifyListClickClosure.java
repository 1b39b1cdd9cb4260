/*
 * AspectJ around-closure that, when the advice proceeds, forwards a captured click to
 * DPClassifyDramaListFragment$2.handleItemClick.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClassifyListClickClosure extends AroundClosure {
    public ClassifyListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The array passed to the constructor drives the call, in this order: listener, adapter,
        // view, boxed position converted to int, join point.
        DPClassifyDramaListFragment$2.handleItemClick((DPClassifyDramaListFragment$2) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
