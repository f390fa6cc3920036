/*
 * Shows the settings screen: two switches backed by shared preferences and five rows that open a
 * policy page, the app store, a share sheet or an email draft. onCreateView finds nineteen views
 * and wraps them with the root in a SettingsBinding stored in the public binding field. It then
 * loads the stored switch states and attaches listeners, and SwitchListener writes each later
 * change back under the same keys. onClick dispatches on the clicked row's view id. The voice
 * playback row appears only when DeviceUtil.isEnabled passes.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveria.ui.activity.PrivacyPolicyActivity;
import com.ralveria.widget.SwitchButton;

import databinding.SettingsBinding;

import app.util.DeviceUtil;
import app.util.PrefsUtil;

import app.ui.listeners.DialogClickHandler;

import app.util.ViewUtils;

/**
 * Einstellung
 */

public class SettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView once every lookup succeeds; it stays null before that and when a
     * lookup fails.
     */
    public SettingsBinding binding;
    public static final int INITIAL_POSITION = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the container argument is not used and the
        // returned tree is standalone.
        View view = getLayoutInflater().inflate(2131492934, null, false);

        // id is reassigned just before each lookup. When a lookup returns null, the nested checks
        // fall through to the throw at the end with id still holding that view's id, so the
        // message names the first missing view. Lookups search only the root's descendants.
        int id = 2131296330;
        RecyclerView recyclerView = ViewUtils.findViewByIdRecursive(view, id);
        if (recyclerView != null) {
            id = 2131296563;
            View divider = ViewUtils.findViewByIdRecursive(view, id);
            if (divider != null) {
                id = 2131296646;
                LinearLayout feedbackLayout = ViewUtils.findViewByIdRecursive(view, id);
                if (feedbackLayout != null) {
                    id = 2131296648;
                    LinearLayout privacyLayout = ViewUtils.findViewByIdRecursive(view, id);
                    if (privacyLayout != null) {
                        id = 2131296649;
                        LinearLayout rateLayout = ViewUtils.findViewByIdRecursive(view, id);
                        if (rateLayout != null) {
                            id = 2131296650;
                            LinearLayout shareLayout = ViewUtils.findViewByIdRecursive(view, id);
                            if (shareLayout != null) {
                                id = 2131296651;
                                LinearLayout shockLayout = ViewUtils.findViewByIdRecursive(view, id);
                                if (shockLayout != null) {
                                    id = 2131296652;
                                    LinearLayout termsLayout = ViewUtils.findViewByIdRecursive(view, id);
                                    if (termsLayout != null) {
                                        id = 2131296654;
                                        LinearLayout voicePlaybackLayout = ViewUtils.findViewByIdRecursive(view, id);
                                        if (voicePlaybackLayout != null) {
                                            id = 2131296887;
                                            SwitchButton shockSb = ViewUtils.findViewByIdRecursive(view, id);
                                            if (shockSb != null) {
                                                id = 2131296888;
                                                SwitchButton voiceSb = ViewUtils.findViewByIdRecursive(view, id);
                                                if (voiceSb != null) {
                                                    id = 2131296918;
                                                    TextView feedbacktv = ViewUtils.findViewByIdRecursive(view, id);
                                                    if (feedbacktv != null) {
                                                        id = 2131296941;
                                                        TextView privacytv = ViewUtils.findViewByIdRecursive(view, id);
                                                        if (privacytv != null) {
                                                            id = 2131296944;
                                                            TextView ratetv = ViewUtils.findViewByIdRecursive(view, id);
                                                            if (ratetv != null) {
                                                                id = 2131296945;
                                                                TextView sharetv = ViewUtils.findViewByIdRecursive(view, id);
                                                                if (sharetv != null) {
                                                                    id = 2131296946;
                                                                    TextView shocktv = ViewUtils.findViewByIdRecursive(view, id);
                                                                    if (shocktv != null) {
                                                                        id = 2131296947;
                                                                        TextView termstv = ViewUtils.findViewByIdRecursive(view, id);
                                                                        if (termstv != null) {
                                                                            id = 2131296948;
                                                                            TextView versiontv = ViewUtils.findViewByIdRecursive(view, id);
                                                                            if (versiontv != null) {
                                                                                id = 2131296950;
                                                                                TextView voicePlaybackTv = ViewUtils.findViewByIdRecursive(view, id);
                                                                                if (voicePlaybackTv != null) {
                                                                                    // Reached only when all nineteen lookups returned a
                                                                                    // view; the layout's root must be a NestedScrollView
                                                                                    // or this cast throws.
                                                                                    NestedScrollView rootView = (NestedScrollView) view;
                                                                                    // Arguments must follow the SettingsBinding
                                                                                    // constructor's order, because the binding fields
                                                                                    // used below are read back from it.
                                                                                    binding = new SettingsBinding(rootView, recyclerView, divider, feedbackLayout, privacyLayout, rateLayout, shareLayout, shockLayout, termsLayout, voicePlaybackLayout, shockSb, voiceSb,
                                                                                            feedbacktv, privacytv, ratetv, sharetv, shocktv, termstv, versiontv, voicePlaybackTv);
                                                                                    //点击
                                                                                    privacyLayout.setOnClickListener(this);
                                                                                    // Each of these five rows reports clicks to onClick
                                                                                    // in this fragment, which tells them apart by view
                                                                                    // id.
                                                                                    binding.termsLayout.setOnClickListener(this);
                                                                                    binding.rateLayout.setOnClickListener(this);
                                                                                    binding.shareLayout.setOnClickListener(this);
                                                                                    binding.feedbackLayout.setOnClickListener(this);

                                                                                    //设置
                                                                                    boolean voicePlayback = PrefsUtil.getBoolean(getActivity(), "key_voice_playback", false);
                                                                                    // Both preferences read false when never stored. The
                                                                                    // switches are set before their listeners are
                                                                                    // attached below, so restoring the saved state
                                                                                    // cannot reach SwitchListener and write the values
                                                                                    // straight back.
                                                                                    binding.voicePlaybackSwitch.setChecked(voicePlayback);
                                                                                    boolean isShock = PrefsUtil.getBoolean(getActivity(), "key_shock", false);
                                                                                    binding.shockSwitch.setChecked(isShock);

                                                                                    // The position argument selects the key
                                                                                    // SwitchListener writes: 0 for key_voice_playback
                                                                                    // and 1 for key_shock.
                                                                                    binding.voicePlaybackSwitch.setOnCheckedChangeListener(new SwitchListener(this, 0));
                                                                                    binding.shockSwitch.setOnCheckedChangeListener(new SwitchListener(this, 1));
                                                                                    // When the check fails, the voice row and its
                                                                                    // divider are removed from layout with GONE and the
                                                                                    // stored flag is reset to false. The switch itself
                                                                                    // keeps the state set from preferences above.
                                                                                    if (DeviceUtil.isEnabled()) {
                                                                                        binding.voicePlaybackLayout.setVisibility(View.VISIBLE);
                                                                                        binding.voicePlaybackDivider.setVisibility(View.VISIBLE);
                                                                                    } else {
                                                                                        binding.voicePlaybackLayout.setVisibility(View.GONE);
                                                                                        binding.voicePlaybackDivider.setVisibility(View.GONE);
                                                                                        PrefsUtil.putBoolean(getActivity(), "key_voice_playback", false);
                                                                                    }
                                                                                    return rootView;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; id still holds that view's id
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Ids match the rows registered in onCreateView: privacy, terms, rate, share and feedback.
        if (i == 2131296648) {
            // Privacy and terms open the same activity; the boolean extra key_privacy_terms is
            // true for privacy and false for terms and is the only difference between the two
            // intents.
            Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
            intent.putExtra("key_privacy_terms", true);
            startActivity(intent);
        } else if (i == 2131296652) {
            Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
            intent.putExtra("key_privacy_terms", false);
            startActivity(intent);
        } else if (i == 2131296649) {
            // Opens the store listing for this app's own package name, with an empty string as the
            // third argument.
            String packageName = DeviceUtil.getPackageName(getActivity());
            DeviceUtil.openAppStore(getActivity(), packageName, "");
        } else if (i == 2131296650) {
            Context context = getActivity();
            // Three resource strings: the chooser title, the subject and the body text of the
            // share.
            String shareTitle = getString(2131820902);
            String title = getString(2131820901);
            String text = getString(2131820900);

            // Without body text there is nothing to share, so the click does nothing.
            if (TextUtils.isEmpty(text)) {
                return;
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            // The subject extra is added only when its string is not empty; the text extra is
            // always set.
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
            }

            intent.putExtra(Intent.EXTRA_TEXT, text);

            // An empty chooser title skips the chooser and starts the send intent directly, so the
            // system resolves the target itself.
            if (!TextUtils.isEmpty(shareTitle)) {
                context.startActivity(Intent.createChooser(intent, shareTitle));
            } else {
                context.startActivity(intent);
            }
        } else if (i == 2131296646) {
            Context context = getActivity();
            // The app name is taken from the R class of the litepal library package and resolved
            // through this activity's resources.
            @StringRes final int APP_NAME = org.litepal.R.string.app_name;
            try {
                // ACTION_SENDTO with a mailto URI limits the targets to apps that handle email.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:support@mail.example"));
                // The subject puts the app name in corner brackets and appends a resource string.
                // With app name A and string B, the subject is 【A】B and the body is B followed by
                // a colon.
                intent.putExtra(Intent.EXTRA_SUBJECT, "【" + context.getResources().getString(APP_NAME) + "】" + context.getResources().getString(2131820706));
                intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(2131820706) + ":");
                context.startActivity(intent);
            } catch (Exception e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The builder's parameter fields are set directly instead of through its setter
                // methods; create then builds the dialog from them.
                AlertController.AlertParams params = builder.P;
                params.mTitle = "意见反馈";
                params.mMessage = "添加客服微信(support01)反馈问题";
                params.mCancelable = true;
                // The dialog has only a positive button, handled by a DialogClickHandler made with
                // this context. Because mCancelable is true, the dialog can also be dismissed with
                // back.
                DialogClickHandler listener = new DialogClickHandler(context);
                params.mPositiveButtonText = "复制并跳转到微信";
                params.mPositiveButtonListener = listener;
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }

    }

}
