/*
 * Groups the basic panel's keys as final fields set once by the constructor: the digits, clear and
 * dot are Buttons, while delete, the four operators, percent, enter and the switch key are
 * ImageViews.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The keys of the basic panel (the basicView part of layout 2131492933), in the order CalculatorFragment
 * passes them; {@code panel} is the panel root again.
 */
public final class PanelBasicBinding {
    public final LinearLayout rootView;
    public final Button key0;
    public final Button key1;
    public final Button key2;
    public final Button key3;
    public final Button key4;
    public final Button key5;
    public final Button key6;
    public final Button key7;
    public final Button key8;
    public final Button key9;
    public final Button keyClear;
    /**
     * An ImageView unlike keyClear and the digit keys, so it has no setText; anything that labels
     * keys by text can only reach the Button fields.
     */
    public final ImageView keyDel;
    public final Button keyDot;
    public final ImageView keyDiv;
    public final ImageView keyEnter;
    public final ImageView keyMinus;
    public final ImageView keyMul;
    public final ImageView keyPer;
    public final ImageView keyPlus;
    public final ImageView keySwitch;
    public final LinearLayout panel;

    /**
     * Twenty-two positional parameters whose order groups neither by type nor by key layout
     * (keyDot, a Button, sits between the ImageViews keyDel and keyDiv); a caller must follow this
     * exact sequence, since swapping two keys of one type compiles but binds the wrong view.
     */
    public PanelBasicBinding(LinearLayout rootView, Button key0, Button key1, Button key2, Button key3, Button key4,
                             Button key5, Button key6, Button key7, Button key8, Button key9, Button keyClear,
                             ImageView keyDel, Button keyDot, ImageView keyDiv, ImageView keyEnter,
                             ImageView keyMinus, ImageView keyMul, ImageView keyPer, ImageView keyPlus,
                             ImageView keySwitch, LinearLayout panel) {
        this.rootView = rootView;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyClear = keyClear;
        this.keyDel = keyDel;
        this.keyDot = keyDot;
        this.keyDiv = keyDiv;
        this.keyEnter = keyEnter;
        this.keyMinus = keyMinus;
        this.keyMul = keyMul;
        this.keyPer = keyPer;
        this.keyPlus = keyPlus;
        this.keySwitch = keySwitch;
        this.panel = panel;
    }
}
