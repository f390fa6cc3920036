/*
 * Holds the calculator page's views as final references set once by the constructor, so code
 * reaches each view through a field rather than looking it up again; the two panel bindings group
 * the key sets under sciPanel and basicPanel.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of the calculator page (layout 2131492933), in the order CalculatorFragment passes them;
 * {@code calculatorLayout} is the root again.
 */
public final class CalculatorBinding {
    public final RelativeLayout rootView;
    public final LinearLayout adaptiveBannerAdViewContainer;
    public final RelativeLayout calculatorLayout;
    public final TextView expressionText;
    public final ImageView aboutImage;
    public final ImageView recordImage;
    public final TextView resultText;
    /**
     * A whole nested binding rather than a view, so the scientific keys are reached as
     * sciPanel.key0 and so on, apart from basicPanel's keys of the same names.
     */
    public final PanelScientificBinding sciPanel;
    public final PanelBasicBinding basicPanel;

    /**
     * Views are bound by position, and several neighbours share a type (two ImageViews, then a
     * TextView after another TextView earlier), so swapping two arguments of one type still
     * compiles but wires the wrong view to the field.
     */
    public CalculatorBinding(RelativeLayout rootView, LinearLayout adaptiveBannerAdViewContainer,
                             RelativeLayout calculatorLayout, TextView expressionText, ImageView aboutImage,
                             ImageView recordImage, TextView resultText, PanelScientificBinding sciPanel,
                             PanelBasicBinding basicPanel) {
        this.rootView = rootView;
        this.adaptiveBannerAdViewContainer = adaptiveBannerAdViewContainer;
        this.calculatorLayout = calculatorLayout;
        this.expressionText = expressionText;
        this.aboutImage = aboutImage;
        this.recordImage = recordImage;
        this.resultText = resultText;
        this.sciPanel = sciPanel;
        this.basicPanel = basicPanel;
    }
}
