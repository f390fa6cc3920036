/*
 * Groups the scientific panel's keys as final fields set once by the constructor. It repeats every
 * key the basic panel has, under the same field names, and adds keys for the functions, constants,
 * brackets and further operations the expression engine reads. All the added keys are ImageViews
 * except keyE, which is a Button.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The keys of the scientific panel (the sciView part of layout 2131492933), in the order CalculatorFragment
 * passes them; {@code panel} is the panel root again.
 */
public final class PanelScientificBinding {
    public final LinearLayout rootView;
    public final Button key0;
    public final Button key1;
    public final Button key2;
    /**
     * keyInverse sits between key2 and key3 in both the field list and the constructor, so the
     * digits are not contiguous and the parameter order has to be followed as written, not counted
     * from key0.
     */
    public final ImageView keyInverse;
    public final Button key3;
    public final Button key4;
    public final Button key5;
    public final Button key6;
    public final Button key7;
    public final Button key8;
    public final Button key9;
    public final Button keyClear;
    public final ImageView keyDel;
    public final ImageView keyCos;
    public final Button keyDot;
    public final ImageView keyDiv;
    /**
     * The only added key that is a Button, so it is the one scientific extra that can carry text;
     * the rest of the added keys show images.
     */
    public final Button keyE;
    public final ImageView keyEnter;
    public final ImageView keyFac;
    public final ImageView keyLBracket;
    public final ImageView keyLog;
    public final ImageView keyLn;
    public final ImageView keyMinus;
    public final ImageView keyMul;
    public final ImageView keyPer;
    public final ImageView keyPi;
    public final ImageView keyPlus;
    public final ImageView keyRad;
    public final ImageView keyRecip;
    public final ImageView keyRBracket;
    public final ImageView keySqrt;
    public final ImageView keySin;
    public final ImageView keySwitch;
    public final ImageView keyTan;
    public final ImageView keyXPowY;
    public final LinearLayout panel;

    /**
     * Thirty-seven positional parameters in an order that follows neither type nor key layout.
     * Long runs of adjacent ImageViews (keyLog, keyLn, keyMinus, keyMul, keyPer, keyPi, keyPlus
     * and more) mean a swap compiles silently and binds the wrong view. Any change to a field
     * therefore needs the matching change at the same position here and in the caller.
     */
    public PanelScientificBinding(LinearLayout rootView, Button key0, Button key1, Button key2,
                                  ImageView keyInverse, Button key3, Button key4, Button key5, Button key6,
                                  Button key7, Button key8, Button key9, Button keyClear, ImageView keyDel,
                                  ImageView keyCos, Button keyDot, ImageView keyDiv, Button keyE,
                                  ImageView keyEnter, ImageView keyFac, ImageView keyLBracket, ImageView keyLog,
                                  ImageView keyLn, ImageView keyMinus, ImageView keyMul, ImageView keyPer,
                                  ImageView keyPi, ImageView keyPlus, ImageView keyRad, ImageView keyRecip,
                                  ImageView keyRBracket, ImageView keySqrt, ImageView keySin, ImageView keySwitch,
                                  ImageView keyTan, ImageView keyXPowY, LinearLayout panel) {
        this.rootView = rootView;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.keyInverse = keyInverse;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyClear = keyClear;
        this.keyDel = keyDel;
        this.keyCos = keyCos;
        this.keyDot = keyDot;
        this.keyDiv = keyDiv;
        this.keyE = keyE;
        this.keyEnter = keyEnter;
        this.keyFac = keyFac;
        this.keyLBracket = keyLBracket;
        this.keyLog = keyLog;
        this.keyLn = keyLn;
        this.keyMinus = keyMinus;
        this.keyMul = keyMul;
        this.keyPer = keyPer;
        this.keyPi = keyPi;
        this.keyPlus = keyPlus;
        this.keyRad = keyRad;
        this.keyRecip = keyRecip;
        this.keyRBracket = keyRBracket;
        this.keySqrt = keySqrt;
        this.keySin = keySin;
        this.keySwitch = keySwitch;
        this.keyTan = keyTan;
        this.keyXPowY = keyXPowY;
        this.panel = panel;
    }
}
