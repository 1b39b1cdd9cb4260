/*
 * Lets AspectJ around advice resume an intercepted send click by forwarding it to
 * ChatInputDialog$1.onSendClick.
 */
package com.brivalio.v.show.plays.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendClickClosure extends AroundClosure {
    public SendClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0 to 2 must hold the ChatInputDialog$1 instance, the clicked View and the
        // JoinPoint, or the casts fail.
        Object[] state = this.state;
        ChatInputDialog$1.onSendClick((ChatInputDialog$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
