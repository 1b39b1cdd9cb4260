/*
 * AspectJ around-closure that, when the advice proceeds, calls
 * DPDramaVideoFragment3$2$1.dispatchChildClick with its captured arguments.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoFragmentChildClickClosure extends AroundClosure {
    public VideoFragmentChildClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Uses listener, view and join point from slots 0 to 2 of the stored state, not the run
        // argument.
        DPDramaVideoFragment3$2$1.dispatchChildClick((DPDramaVideoFragment3$2$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
