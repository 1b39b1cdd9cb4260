/*
 * AspectJ around-closure that, when the advice proceeds, calls
 * DPDramaVideoFragment3$2$1.dispatchClick with its captured arguments.
 */
package com.brivalio.v.show.ui.fragment.newdrama;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoFragmentViewClickClosure extends AroundClosure {
    public VideoFragmentViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Listener, view and join point are read from slots 0 to 2 of the stored state.
        DPDramaVideoFragment3$2$1.dispatchClick((DPDramaVideoFragment3$2$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
