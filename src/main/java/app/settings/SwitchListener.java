/*
 * Saves a SettingsFragment switch to shared preferences each time it flips. Position 0 writes
 * key_voice_playback and 1 writes key_shock, using the fragment's activity as context; any other
 * position is ignored.
 */
package app.settings;

import com.ralveria.widget.SwitchButton;

import app.util.PrefsUtil;

public final class SwitchListener implements SwitchButton.OnCheckedChangeListener {

    public final SettingsFragment fragment;
    public final int position;

    public SwitchListener(final SettingsFragment settingsFragment, int position) {
        this.position = position;
        this.fragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (position == 0) {
            PrefsUtil.putBoolean(fragment.getActivity(), "key_voice_playback", isChecked);
        } else if (position == 1) {
            PrefsUtil.putBoolean(fragment.getActivity(), "key_shock", isChecked);
        }
    }
}
