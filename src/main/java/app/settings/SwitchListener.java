package app.settings;

import com.ralveria.widget.SwitchButton;

public final class SwitchListener implements SwitchButton.OnCheckedChangeListener {

    public final SettingsFragment fragment;
    /**
     * SettingsFragment passes 0 for the voice playback switch and 1 for the shock switch.
     */
    public final int position;

    public SwitchListener(final SettingsFragment settingsFragment, int position) {
        this.position = position;
        this.fragment = settingsFragment;
    }
}
