/*
 * Stand-in for Material's FloatingActionButton: an image button that can be shown and tells its
 * visibility callbacks.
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

    /** Shows the button and then calls the listener's onShown. fromUser: the user asked for it. */
    public void show(OnVisibilityChangedListener listener, boolean fromUser) {
        setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onShown(this);
        }
    }

    /** Visibility callbacks. */
    public abstract static class OnVisibilityChangedListener {
        /** The button has been hidden. */
        public void onHidden(FloatingActionButton fab) {}

        /** The button has been shown. */
        public void onShown(FloatingActionButton fab) {}
    }
}
