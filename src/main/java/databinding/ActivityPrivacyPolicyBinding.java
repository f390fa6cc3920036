/*
 * Inflates the policy layout and keeps its root and three child views, found by id, for the
 * activity to use.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralveria.R;
import com.ralveria.widget.ProgressWebView;

/**
 * The views of the policy page: a back button and title above the page's web view.
 */
public final class ActivityPrivacyPolicyBinding {
    public final LinearLayout root;
    public final ImageButton backButton;
    public final TextView titleView;
    public final ProgressWebView webView;

    public ActivityPrivacyPolicyBinding(LinearLayout root, ImageButton backButton, TextView titleView,
                                        ProgressWebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.titleView = titleView;
        this.webView = webView;
    }

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is not attached and its layout_ attributes are ignored; the
        // caller must put the root into the window.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_privacy_policy, null, false);
        // A child id missing from the layout leaves that field null.
        return new ActivityPrivacyPolicyBinding(root, root.findViewById(R.id.privacy_back_button),
                root.findViewById(R.id.privacy_title), root.findViewById(R.id.privacy_web_view));
    }
}
