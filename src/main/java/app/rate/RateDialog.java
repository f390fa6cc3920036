/*
 * Shows a rating dialog that asks the user to rate the app or send feedback, but only once the
 * thresholds kept in the "android_rate_pref_file" preferences are met. RateDialogBuilder carries
 * the texts, colours, backgrounds, timing thresholds and handler objects. The dialog reads them in
 * onCreate to fill and style its views. Choosing feedback or rate clears the agree flag that
 * show() checks, which stops later automatic showings. Any rating change dismisses the dialog
 * through a listener that the builder caches.
 */
package app.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralveria.ui.activity.MainActivity;

import java.util.Date;
import java.util.Objects;

import org.litepal.R;

import app.ui.listeners.MainCallbackHandler;

import app.util.DeviceUtil;

public class RateDialog extends Dialog implements RatingBar.OnRatingBarChangeListener,
        View.OnClickListener {

    public Context context;
    public TextView titleView;
    public TextView rateButton;
    public TextView messageView;
    public TextView closeButton;
    public RatingBar ratingBar;
    public ImageView iconView;
    public EditText feedbackEdit;
    public TextView feedbackButton;
    public RateDialogBuilder builder;
    /**
     * Copied from the builder once in the constructor. Changing builder.layoutMode afterwards has
     * no effect on this dialog.
     */
    public int layoutMode;
    public TextView submitButton;
    /**
     * Fixed at 1.0, so onRatingChanged splits ratings into below one star and one star or more.
     */
    public float minRating;

    public RateDialog(Context context, RateDialogBuilder builder) {
        super(context, 0);
        this.context = context;
        this.builder = builder;
        this.layoutMode = builder.layoutMode;
        this.minRating = 1.0f;
    }

    /**
     * Feedback, rate, close and a non-empty submit all reach dismiss() at the end. Clicks on any
     * other view return early and leave the dialog open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_button) {

            // Storing false here makes show() refuse to appear on later calls, unless alwaysShow
            // is set.
            SharedPreferences.Editor editor = context.getSharedPreferences("android_rate_pref_file",
                    Context.MODE_PRIVATE).edit();
            editor.putBoolean("android_rate_is_agree_show_dialog", false);
            editor.apply();
            RateDialogBuilder.FeedbackHandler handler = builder.feedbackHandler;
            if (handler != null) {
                // The handler interfaces declare no methods. The activity is reached by casting to
                // MainCallbackHandler, so any other handler type throws ClassCastException here.
                Activity activity = ((MainCallbackHandler) handler).activity;
                Objects.requireNonNull(activity);
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:report@feedback.example"));
                    // The subject combines the app name and a second string resource. The body
                    // starts with that same resource followed by a colon.
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            "\u3010" + activity.getString(R.string.app_name) + "\u3011"
                                    + activity.getString(2131820706));
                    intent.putExtra(Intent.EXTRA_TEXT, activity.getString(2131820706) + ":");
                    // If no app can handle the mail intent, startActivity throws; the catch
                    // swallows it and the dialog still closes.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Ignore failures to start a mail app
                }
            }
        } else if (v.getId() == R.id.rate_button) {

            SharedPreferences.Editor editor = context.getSharedPreferences("android_rate_pref_file",
                    Context.MODE_PRIVATE).edit();
            editor.putBoolean("android_rate_is_agree_show_dialog", false);
            editor.apply();
            RateDialogBuilder.StoreHandler handler = builder.storeHandler;
            if (handler != null) {
                MainActivity activity = ((MainCallbackHandler) handler).activity;
                Objects.requireNonNull(activity);
                // The store is opened for this app's own package name.
                DeviceUtil.openAppStore(activity, DeviceUtil.getPackageName(activity), "");
            }
        } else if (v.getId() == R.id.submit_button) {

            // A feedback text that is empty or only whitespace shakes the field and returns before
            // dismiss(), so the user can keep typing. Any other text falls through and closes the
            // dialog, and it is not passed on anywhere.
            if (TextUtils.isEmpty(feedbackEdit.getText().toString().trim())) {
                Animation shake = AnimationUtils.loadAnimation(context,
                        R.anim.shake_animation);
                feedbackEdit.startAnimation(shake);
                return;
            }
        } else if (v.getId() != R.id.close_button) {
            return;
        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The transparent window background lets the layout's own shape and margins show instead
        // of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_rate);

        titleView = (TextView) findViewById(R.id.title_text);

        feedbackButton = (TextView) findViewById(R.id.feedback_button);
        rateButton = (TextView) findViewById(R.id.rate_button);
        messageView = (TextView) findViewById(R.id.message_text);
        submitButton = (TextView) findViewById(R.id.submit_button);
        closeButton = (TextView) findViewById(R.id.close_button);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        iconView = (ImageView) findViewById(R.id.rate_icon);
        feedbackEdit = (EditText) findViewById(R.id.feedbackEdit);
        LinearLayout actionLayoutNormal = (LinearLayout) findViewById(R.id.action_layout_normal);
        LinearLayout actionLayoutCompact = (LinearLayout) findViewById(R.id.action_layout_compat);

        titleView.setText(builder.titleText);
        rateButton.setText(builder.rateText);
        feedbackButton.setText(builder.feedbackText);
        messageView.setText(builder.messageText);
        submitButton.setText(builder.submitText);
        closeButton.setText(builder.closeText);
        feedbackEdit.setHint(builder.hintText);

        TypedValue typedValue = new TypedValue();

        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int colorPrimary = typedValue.data;

        // A colour field of 0 means "not set" and picks the default. The title falls back to a
        // colour resource and the rate button to the theme's colorPrimary.
        titleView.setTextColor(builder.titleColor != 0 ? context.getColor(
                builder.titleColor) : context.getColor(
                R.color.dialog_rate_title_color));
        rateButton.setTextColor(builder.rateColor != 0 ? context.getColor(
                builder.rateColor) : colorPrimary);
        feedbackButton.setTextColor(builder.feedbackColor != 0 ? context.getColor(
                builder.feedbackColor) : context.getColor(R.color.dialog_rate_feedback_text_color));
        // The message shares the title colour, submit shares the rate colour, and close shares the
        // feedback colour. This keeps each pair styled alike.
        messageView.setTextColor(builder.titleColor != 0 ? context.getColor(
                builder.titleColor) : context.getColor(
                R.color.dialog_rate_title_color));
        submitButton.setTextColor(builder.rateColor != 0 ? context.getColor(
                builder.rateColor) : colorPrimary);
        closeButton.setTextColor(builder.feedbackColor != 0 ? context.getColor(
                builder.feedbackColor) : context.getColor(R.color.dialog_rate_feedback_text_color));

        // Each builder background is applied to two buttons: rate with submit, and feedback with
        // close. When left null, the layout's default backgrounds stay.
        Drawable rateBackground = builder.rateBackground;
        if (rateBackground != null) {
            rateButton.setBackground(rateBackground);
            submitButton.setBackground(builder.rateBackground);
        }
        Drawable feedbackBackground = builder.feedbackBackground;
        if (feedbackBackground != null) {
            feedbackButton.setBackground(feedbackBackground);
            closeButton.setBackground(builder.feedbackBackground);
        }

        Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        iconView.setImageDrawable(icon);

        ratingBar.setOnRatingBarChangeListener(this);
        rateButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Mode 1 hides the feedback button. The builder's default of 2 keeps it visible.
        if (layoutMode == 1) {
            feedbackButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The bar's current rating is compared with minRating. For example, 0.5 stars takes the
        // later branch and 3 stars the negative branch, and both branches dismiss the dialog.
        boolean ratingFeedback = ratingBar.getRating() >= minRating;
        if (ratingFeedback) {
            // The listener is created on first use and stored in the builder. Later changes reuse
            // the stored instance and the dialog it captured.
            RateDialogBuilder.NegativeListener listener = builder.ratingListener;
            if (listener==null) {
                listener = new NegativeClickListener(this);
                builder.ratingListener = listener;
            }
            ((NegativeClickListener) listener).dialog.dismiss();
        } else {
            RateDialogBuilder.LaterListener laterListener = builder.laterListener;
            if (laterListener==null) {
                laterListener = new LaterClickListener(this);
                builder.laterListener = laterListener;
            }
            ((LaterClickListener) laterListener).dialog.dismiss();
        }
    }

    @Override
    public void show() {
        RateDialogBuilder rateDialogBuilder = builder;

        // && binds tighter than ||, so alwaysShow alone is enough. Otherwise all four checks must
        // pass: the agree flag, the launch count, days since install, and days since the remind
        // timestamp. For example, 9 launches against minLaunchTimes 10 blocks the dialog. A
        // missing install date reads as 0, which counts from the epoch, so that check passes.
        boolean canShow = (rateDialogBuilder.alwaysShow ||
                rateDialogBuilder.context.getSharedPreferences("android_rate_pref_file",
                Context.MODE_PRIVATE).getBoolean("android_rate_is_agree_show_dialog", true) &&
                rateDialogBuilder.context.getSharedPreferences("android_rate_pref_file",
                Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) >= rateDialogBuilder.minLaunchTimes &&
                RateDialogBuilder.isIntervalElapsed(rateDialogBuilder.context.getSharedPreferences("android_rate_pref_file",
                Context.MODE_PRIVATE).getLong("android_rate_install_date", 0), rateDialogBuilder.installDays) &&
                RateDialogBuilder.isIntervalElapsed(rateDialogBuilder.context.getSharedPreferences("android_rate_pref_file",
                Context.MODE_PRIVATE).getLong("android_rate_remind_interval", 0), rateDialogBuilder.remindInterval));

        if (canShow) {
            // When canShow is false the dialog is never attached to a window, and calling show()
            // has no visible effect.
            super.show();
        }
    }

    /**
     * Holds the settings a RateDialog reads in its constructor, onCreate, onClick and show().
     * Fields are public and are set directly instead of through setters.
     */
    public static class RateDialogBuilder {
        public final Context context;
        public int layoutMode;
        public int installDays;
        public int minLaunchTimes;
        public int remindInterval;
        public int remindTimes;
        public boolean alwaysShow;
        public String titleText;
        public String rateText;
        public String feedbackText;
        public String hintText;
        public String messageText;
        public String submitText;
        public String closeText;
        /**
         * Stays null until onRatingChanged fills it in with a listener bound to the dialog that
         * was rated.
         */
        public NegativeListener ratingListener;
        public LaterListener laterListener;
        public StoreHandler storeHandler;
        public FeedbackHandler feedbackHandler;
        /**
         * The colour fields hold colour resource ids, resolved with getColor. The default of 0
         * tells onCreate to use its built-in colours.
         */
        public int titleColor;
        public int rateColor;
        public int feedbackColor;
        public Drawable rateBackground;
        public Drawable feedbackBackground;

        /**
         * The defaults require 10 launches, 10 days since install and 1 day since the remind
         * timestamp, with the feedback button visible. remindTimes stays 0, and show() does not
         * read it.
         */
        public RateDialogBuilder(Context context) {
            this.layoutMode = 2;
            this.installDays = 10;
            this.minLaunchTimes = 10;
            this.remindInterval = 1;
            this.alwaysShow = false;
            this.context = context;
            context.getPackageName();
            // Default texts come from string resources and can be replaced by setting the fields
            // before the dialog's onCreate runs.
            String defaultTitle = context.getString(R.string.app_rate_title);
            String defaultRate = context.getString(R.string.app_rate_button);
            String defaultFeedback = context.getString(R.string.app_feedback_button);
            String defaultMessage = context.getString(R.string.app_rate_message);
            String defaultSubmit = context.getString(R.string.app_submit_button);
            String defaultClose = context.getString(R.string.app_close_button);
            String defaultHint = context.getString(R.string.app_feedback_hint);
            this.titleText = defaultTitle;
            this.rateText = defaultRate;
            this.feedbackText = defaultFeedback;
            this.messageText = defaultMessage;
            this.submitText = defaultSubmit;
            this.closeText = defaultClose;
            this.hintText = defaultHint;
        }

        /** Whether at least the given number of days have passed since the start time. */
        public static boolean isIntervalElapsed(long startTime, int intervalDays) {
            // For example, 10 days is 10 * 86,400,000 = 864,000,000 ms. The product is long
            // arithmetic, so 25 days or more do not overflow.
            return new Date().getTime() - startTime >= (long) intervalDays *
                    24 * 60 * 60 * 1000;
        }

        /**
         * The four interfaces have no methods. RateDialog recognises its handlers only by casting
         * them to concrete classes.
         */
        public interface NegativeListener {
        }

        public interface LaterListener {
        }

        public interface StoreHandler {
        }

        public interface FeedbackHandler {
        }

    }
}
