/*
 * Holds the twenty views of the settings page for the code that set it up; it looks nothing up
 * itself, so every reference is whatever the caller passed in. The feedback, privacy, rate, share
 * and terms rows each have a layout and a text, the shock and voice playback rows add a switch,
 * and the version text and a divider stand alone.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.widget.SwitchButton;

/**
 * The views of the settings page (layout 2131492934), in the order SettingsFragment looks them up.
 */
public final class SettingsBinding {
    public final NestedScrollView rootView;
    public final RecyclerView recyclerView;
    public final View voicePlaybackDivider;
    public final LinearLayout feedbackLayout;
    public final LinearLayout privacyLayout;
    public final LinearLayout rateLayout;
    public final LinearLayout shareLayout;
    public final LinearLayout shockLayout;
    public final LinearLayout termsLayout;
    public final LinearLayout voicePlaybackLayout;
    public final SwitchButton shockSwitch;
    public final SwitchButton voicePlaybackSwitch;
    public final TextView feedbackText;
    public final TextView privacyText;
    public final TextView rateText;
    public final TextView shareText;
    public final TextView shockText;
    public final TextView termsText;
    public final TextView versionText;
    public final TextView voicePlaybackText;

    /**
     * Parameters are grouped by view type, not by page order; two arguments of the same type
     * swapped still compile but wire the wrong rows, so keep the caller's order in step with this
     * list.
     */
    public SettingsBinding(NestedScrollView rootView, RecyclerView recyclerView, View voicePlaybackDivider,
                           LinearLayout feedbackLayout, LinearLayout privacyLayout, LinearLayout rateLayout,
                           LinearLayout shareLayout, LinearLayout shockLayout, LinearLayout termsLayout,
                           LinearLayout voicePlaybackLayout, SwitchButton shockSwitch, SwitchButton voicePlaybackSwitch,
                           TextView feedbackText, TextView privacyText, TextView rateText, TextView shareText,
                           TextView shockText, TextView termsText, TextView versionText, TextView voicePlaybackText) {
        // Fields are final and set only here, so a binding never points at other views later; a
        // page inflated again needs a new binding.
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.voicePlaybackDivider = voicePlaybackDivider;
        this.feedbackLayout = feedbackLayout;
        this.privacyLayout = privacyLayout;
        this.rateLayout = rateLayout;
        this.shareLayout = shareLayout;
        this.shockLayout = shockLayout;
        this.termsLayout = termsLayout;
        this.voicePlaybackLayout = voicePlaybackLayout;
        this.shockSwitch = shockSwitch;
        this.voicePlaybackSwitch = voicePlaybackSwitch;
        this.feedbackText = feedbackText;
        this.privacyText = privacyText;
        this.rateText = rateText;
        this.shareText = shareText;
        this.shockText = shockText;
        this.termsText = termsText;
        this.versionText = versionText;
        this.voicePlaybackText = voicePlaybackText;
    }
}
