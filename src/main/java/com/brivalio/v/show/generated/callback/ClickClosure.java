/*
 * AroundClosure that unpacks the listener, view and join point stored at construction and hands
 * them to AspectClickListener.invokeClick. The array order must match the one AspectClickListener
 * builds.
 */
package com.brivalio.v.show.generated.callback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONException;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objArgs) throws JSONException {
        Object[] args = this.state;
        AspectClickListener.invokeClick((AspectClickListener)args[0],(View)args[1],(JoinPoint) args[2]);
        return null;
    }

}
