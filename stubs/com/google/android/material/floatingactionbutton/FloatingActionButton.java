/*
 * Stand-in for Material's FloatingActionButton: an image button that can be shown (m) and tells
 * its visibility callbacks (a_2: a when hidden, b when shown).
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button and then calls the listener's b (shown). fromUser: the user asked for it. */
    public void m(a_2 listener, boolean fromUser) {
        setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.b(this);
        }
    }

    /** Visibility callbacks. */
    public abstract static class a_2 {
        /** The button has been hidden. */
        public void a(FloatingActionButton fab) {}

        /** The button has been shown. */
        public void b(FloatingActionButton fab) {}
    }
}
