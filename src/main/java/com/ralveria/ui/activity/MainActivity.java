/*
 * Hosts four tab fragments under a bottom navigation bar and runs launch-time prompts. onCreate
 * fills the bar with four items and builds its tabs by hand. It then either reuses fragments
 * restored by tag or creates fresh ones, and hands tab clicks to onTabSelected, which sets
 * currentIndex and calls showFragment. currentFragment and currentIndex are shared state:
 * showFragment hides the first and shows the fragment at the second, and onSaveInstanceState keeps
 * currentIndex for the next onCreate. After the tabs, onCreate counts launches for a rate dialog
 * and may show a privacy dialog that closes the activity when declined.
 */
package com.ralveria.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.FixedBottomNavigationTab;
import com.ashokvarma.bottomnavigation.ShiftingBottomNavigationTab;

import dialog.MessageDialog;
import app.settings.CalculatorFragment;
import app.settings.CategoryFragment;
import app.settings.DeviceCategoryFragment;
import app.settings.SettingsFragment;
import app.rate.RateDialog;
import app.ui.listeners.MainCallbackHandler;
import app.ui.listeners.TraditionalChineseActivity;
import app.util.DeviceUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Tab position and list index are the same number, because the bar's items are added in the same
 * order as the fragments list, so position 2 selects fragments.get(2).
 */
public class MainActivity extends TraditionalChineseActivity implements BottomNavigationBar.OnTabSelectedListener {
    /**
     * Tab and fragment used when no saved state says otherwise; also the bar's first selected
     * position.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Fragment that the next showFragment call hides; after each switch it equals
     * fragments.get(currentIndex).
     */
    public Fragment currentFragment;

    /**
     * Index into fragments, 0 to 3; set by onTabSelected and restored from the saved bundle.
     */
    public int currentIndex;

    /**
     * Assigned in onCreate before any fragment transaction, and showFragment needs it set.
     */
    public FragmentManager fragmentManager;

    /**
     * Four fragments in tab order; fragment i is added to the manager under the tag i written as a
     * string, which is how a recreated activity finds it again.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * currentFragment starts as a fresh Fragment that is none of the four tabs, so the first
     * showFragment hides a fragment the manager does not hold.
     */
    public MainActivity() {
        currentFragment = new Fragment();
        currentIndex = DEFAULT_INDEX;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492900);

        applyLightStatusBar();

        BottomNavigationBar navigation = (BottomNavigationBar) findViewById(2131296379);
        // With the mode preset to 1, the automatic choice below is skipped. The background style,
        // preset to 0, then resolves to 1, so the fixed-width branch runs and the static style applies.
        navigation.mMode = 1;
        navigation.mBackgroundStyle = 0;
        navigation.setBackgroundColor(getResources().getColor(2131099724));
        // Each item pairs an active icon and label with a separate inactive icon; all four items
        // share the same active and inactive colour resources.
        BottomNavigationItem calculatorItem = new BottomNavigationItem(2131624118, getString(2131820745));
        calculatorItem.setInactiveIconResource(2131624119);
        calculatorItem.mActiveColorResource = 2131099722;
        calculatorItem.mInActiveColorResource = 2131099723;
        navigation.mBottomNavigationItems.add(calculatorItem);
        BottomNavigationItem categoryItem = new BottomNavigationItem(2131624188, getString(2131820945));
        categoryItem.setInactiveIconResource(2131624192);
        categoryItem.mActiveColorResource = 2131099722;
        categoryItem.mInActiveColorResource = 2131099723;
        navigation.mBottomNavigationItems.add(categoryItem);
        BottomNavigationItem deviceItem = new BottomNavigationItem(2131624170, getString(2131820944));
        deviceItem.setInactiveIconResource(2131624172);
        deviceItem.mActiveColorResource = 2131099722;
        deviceItem.mInActiveColorResource = 2131099723;
        navigation.mBottomNavigationItems.add(deviceItem);
        BottomNavigationItem settingsItem = new BottomNavigationItem(2131624124, getString(2131820799));
        settingsItem.setInactiveIconResource(2131624125);
        settingsItem.mActiveColorResource = 2131099722;
        settingsItem.mInActiveColorResource = 2131099723;
        navigation.mBottomNavigationItems.add(settingsItem);
        // Tab 0 is the one the rebuild below selects.
        navigation.mFirstSelectedPosition = DEFAULT_INDEX;
        navigation.mSelectedPosition = -1;
        // The tabs are emptied before they are rebuilt; their count after the loops decides which tab is
        // selected.
        navigation.mBottomNavigationTabs.clear();
        // Build the tabs: pick mode and background style, then size the tabs to the screen width
        if (!navigation.mBottomNavigationItems.isEmpty()) {
            // Old tab views are removed so the rebuild does not append to them.
            navigation.mTabContainer.removeAllViews();
            // Mode 0 means choose by count: three or fewer items give mode 1, four or more give
            // mode 2.
            if (navigation.mMode == 0) {
                if (navigation.mBottomNavigationItems.size() <= 3) {
                    navigation.mMode = 1;
                } else {
                    navigation.mMode = 2;
                }
            }
            if (navigation.mBackgroundStyle == 0) {
                if (navigation.mMode == 1) {
                    navigation.mBackgroundStyle = 1;
                } else {
                    navigation.mBackgroundStyle = 2;
                }
            }
            if (navigation.mBackgroundStyle == 1) {
                navigation.mBackgroundOverlay.setVisibility(View.GONE);
                navigation.mContainer.setBackgroundColor(navigation.mBackgroundColor);
            }
            // Tab widths are sized from the full display width in pixels reported by the window
            // manager.
            WindowManager windowManager = (WindowManager) navigation.getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            int screenWidth = point.x;
            int mode = navigation.mMode;
            // Modes 1 and 3 build equal fixed tabs, and modes 2 and 4 build shifting tabs with a
            // wider selected tab; any other mode builds no tabs.
            if (mode != 1 && mode != 3) {
                if (mode == 2 || mode == 4) {
                    Context context = navigation.getContext();
                    int itemCount = navigation.mBottomNavigationItems.size();
                    int[] measurements = new int[2];
                    int minWidth = (int) context.getResources().getDimension(2131166041);
                    int inactiveWidth = (int) context.getResources().getDimension(2131166039);
                    double minWidthValue = minWidth;
                    double count = itemCount;
                    double countPlusHalf = count + 0.5;
                    double maxWidthValue = inactiveWidth;
                    double countPlusThreeQuarters = count + 0.75;
                    double maxPossibleWidth = maxWidthValue * countPlusThreeQuarters;
                    double width = screenWidth;
                    double activeWidthValue;
                    int activeWidth;
                    // Shifting widths divide the screen into shares for n items. Below
                    // minWidth×(n+0.5) there are n+0.5 shares and the active tab gets 1.5 of them.
                    // Above maxWidth×(n+0.75) the inactive width stays at the max dimension and
                    // the active width is 1.75 times it. In between, the share count grows to
                    // n+0.625 and then to n+0.75 as the width passes minWidth times each. Example:
                    // n=4, width 1080, past both inner thresholds: inactive = (int)(1080/4.75) =
                    // 227, active = (int)(227×1.75) = 397.
                    if (!(width < minWidthValue * countPlusHalf)) {
                        if (width > maxPossibleWidth) {
                            activeWidth = (int) (maxWidthValue * 1.75);
                        } else {
                            double countPlusFiveEighths = count + 0.625;
                            double minWidthForThreeQuarters = minWidthValue * countPlusThreeQuarters;
                            inactiveWidth = (int) (width / countPlusHalf);
                            activeWidth = (int) (inactiveWidth * 1.5);
                            if (width > minWidthValue * countPlusFiveEighths) {
                                inactiveWidth = (int) (width / countPlusFiveEighths);
                                activeWidth = (int) (inactiveWidth * 1.625);
                                if (width > minWidthForThreeQuarters) {
                                    inactiveWidth = (int) (width / countPlusThreeQuarters);
                                    activeWidthValue = inactiveWidth * 1.75;
                                    activeWidth = (int) activeWidthValue;
                                }
                            }
                        }
                    } else {
                        inactiveWidth = (int) (width / countPlusHalf);
                        activeWidthValue = inactiveWidth * 1.5;
                        activeWidth = (int) activeWidthValue;
                    }
                    measurements[0] = inactiveWidth;
                    measurements[1] = activeWidth;
                    int tabInactiveWidth = measurements[0];
                    int tabActiveWidth = measurements[1];
                    for (BottomNavigationItem item : navigation.mBottomNavigationItems) {
                        ShiftingBottomNavigationTab tab = new ShiftingBottomNavigationTab(navigation.getContext());
                        // The first argument is true only in mode 4; setUpTab gets the inactive
                        // and active widths.
                        navigation.setUpTab(navigation.mMode == 4, tab, item, tabInactiveWidth, tabActiveWidth);
                    }
                }
            } else {
                Context context = navigation.getContext();
                int itemCount = navigation.mBottomNavigationItems.size();
                int[] measurements = new int[2];
                context.getResources().getDimension(2131165754);
                int maxWidth = (int) context.getResources().getDimension(2131165753);
                // itemCount is at least 1 here because the list was checked non-empty. Example:
                // 1080 pixels over 4 items gives 270, which is used unless the max dimension is
                // smaller; fixed tabs get the same width active or inactive.
                int widthPerItem = screenWidth / itemCount;
                measurements[0] = widthPerItem <= maxWidth ? widthPerItem : maxWidth;
                int tabWidth = measurements[0];
                for (BottomNavigationItem item : navigation.mBottomNavigationItems) {
                    FixedBottomNavigationTab tab = new FixedBottomNavigationTab(navigation.getContext());
                    // The first argument is true only in mode 3.
                    navigation.setUpTab(navigation.mMode == 3, tab, item, tabWidth, tabWidth);
                }
            }
            int tabCount = navigation.mBottomNavigationTabs.size();
            int firstSelected = navigation.mFirstSelectedPosition;
            // The first selected position is used if that many tabs exist, otherwise tab 0 if
            // there are any; with position 0 and four tabs, tab 0 is selected.
            if (tabCount > firstSelected) {
                navigation.selectTabInternal(firstSelected, true, false, false);
            } else if (!navigation.mBottomNavigationTabs.isEmpty()) {
                navigation.selectTabInternal(0, true, false, false);
            }
        }

        // the activity's support fragment manager
        fragmentManager = getSupportFragmentManager();

        // A non-null bundle means the activity is being recreated, and the fragment manager may
        // still hold the tagged fragments.
        if (savedInstanceState != null) {
            // Falls back to tab 0 when the key is absent.
            currentIndex = savedInstanceState.getInt("STATE_FRAGMENT_SHOW", DEFAULT_INDEX);
            Fragment mFragment1, mFragment2, mFragment3, mFragment4;
            // Empties the list so the four fragments below land at indices 0 to 3.
            fragments.removeAll(fragments);

            // These tags match the ones showFragment gives on add, so a restored fragment is
            // reused instead of a second copy being made.
            mFragment1 = fragmentManager.findFragmentByTag("0");
            mFragment2 = fragmentManager.findFragmentByTag("1");
            mFragment3 = fragmentManager.findFragmentByTag("2");
            mFragment4 = fragmentManager.findFragmentByTag("3");

            // A missing tag means that tab was not added before recreation, so a fresh instance
            // takes its place in the list.
            if (mFragment1 == null) {
                mFragment1 = new CalculatorFragment();
            }
            if (mFragment2 == null) {
                mFragment2 = new CategoryFragment();
            }
            if (mFragment3 == null) {
                mFragment3 = new DeviceCategoryFragment();
            }
            if (mFragment4 == null) {
                mFragment4 = new SettingsFragment();
            }

            fragments.add(mFragment1);
            fragments.add(mFragment2);
            fragments.add(mFragment3);
            fragments.add(mFragment4);

            BackStackRecord transaction =
                    new BackStackRecord(fragmentManager);
            // Only the fragment at currentIndex is shown; every other one is hidden.
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentIndex) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
            // Keeps currentFragment in step, so the next tab switch hides the restored visible
            // fragment.
            currentFragment = fragments.get(currentIndex);
        } else {
            // On first start only the list is filled; showFragment adds tab 0 now, and each other
            // tab is added the first time it is selected.
            fragments.add(new CalculatorFragment());
            fragments.add(new CategoryFragment());
            fragments.add(new DeviceCategoryFragment());
            fragments.add(new SettingsFragment());
            showFragment();
        }
        // This selection is made before the next line registers the activity as the bar's
        // listener; the restore and first-start branches above have already shown the fragment.
        navigation.selectTabInternal(currentIndex,false,true,true);
        navigation.mTabSelectedListener = this;

        // The builder is passed to RateDialog below; text and backgrounds are resolved here, while
        // the colour fields get ints passed as they are.
        RateDialog.RateDialogBuilder rateDialogBuilder = new RateDialog.RateDialogBuilder(this);
        rateDialogBuilder.remindTimes = 2;
        rateDialogBuilder.installDays = 3;
        rateDialogBuilder.minLaunchTimes = 5;
        rateDialogBuilder.remindInterval = 1;
        rateDialogBuilder.alwaysShow = false;
        rateDialogBuilder.titleText = getResources().getString(2131820897);
        rateDialogBuilder.titleColor = 2131099702;
        rateDialogBuilder.rateText = getResources().getString(2131820894);
        rateDialogBuilder.rateColor = 2131099925;
        rateDialogBuilder.rateBackground = getResources().getDrawable(2131230899);
        rateDialogBuilder.feedbackText = getResources().getString(2131820892);
        rateDialogBuilder.feedbackBackground = getResources().getDrawable(2131230900);
        rateDialogBuilder.feedbackColor = 2131099703;
        // The two handlers differ only in the second argument: 0 for the store handler and 1 for
        // feedback.
        rateDialogBuilder.storeHandler = new MainCallbackHandler(this, 0);
        rateDialogBuilder.feedbackHandler = new MainCallbackHandler(this, 1);

        // Record the install date once and count launches for the rate prompt
        if (getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = getSharedPreferences("android_rate_pref_file", 0).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }
        // Incremented on every onCreate, including recreations, before RateDialog is built; apply
        // updates the in-memory preferences at once and writes to disk in the background.
        int launchTimes = getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor editor = getSharedPreferences("android_rate_pref_file", 0).edit();
        editor.putInt("android_rate_launch_times", launchTimes);
        editor.apply();

        RateDialog rateDialog = new RateDialog(this, rateDialogBuilder);
        rateDialog.show();

        // On API 24 and later the first entry of the user's locale list decides, and earlier
        // versions use the default locale; contains("CN") tests the country code.
        @SuppressWarnings("deprecation") final boolean isChineseArea = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                LocaleList.getDefault().get(0).getCountry().contains("CN") : Locale.getDefault().getCountry().contains("CN");
        final boolean isHuawei = "huawei".equals(DeviceUtil.getChannel(this));
        // Both conditions need the same one-time flag still true (true when unset), so once
        // agreeing clears it, the dialog no longer appears on either path.
        final boolean shouldShowDialog = (isHuawei && PrefsUtil.getBoolean(this, "show_policy_dialog_for_once", true))
                || (isChineseArea && PrefsUtil.getBoolean(this, "show_policy_dialog_for_once", true));
        if(shouldShowDialog) {
            // An exception while building or showing the dialog is printed and swallowed, so
            // onCreate still returns normally.
            try {
                showPrivacyDialog();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a non-cancelable message with two clickable bracketed titles. Agreeing clears the
     * one-time flag. Disagreeing closes MainActivity and leaves the flag set, so the dialog
     * returns on the next launch.
     */
    public final void showPrivacyDialog(){
        final MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.buttonListener = new MessageDialog.ButtonListener() {
            @Override
            public void onAgree() {
                PrefsUtil.putBoolean(MainActivity.this, "show_policy_dialog_for_once", false);
                messageDialog.dismiss();
            }

            @Override
            public void onDisagree() {
                messageDialog.dismiss();
                finish();
            }
        };

        TextView dialogMsg = messageDialog.messageView;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(2131820669));
        // Opens PrivacyPolicyActivity with key_privacy_terms false, which that activity treats as
        // the terms page; the span below passes true for the privacy page.
        final ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent agreement = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                agreement.putExtra("key_privacy_terms", false);
                startActivity(agreement);
            }
        };

        final ClickableSpan userPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent agreement = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                agreement.putExtra("key_privacy_terms", true);
                startActivity(agreement);
            }
        };
        // Base colour and text size cover the whole message; the link ranges below add their own
        // colour on top.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(2131099702)), 0, spannableStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(2131166051)), 0, spannableStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first pair of 《 》 marks the agreement link. end+1 is needed because span ends are
        // exclusive and the closing 》 must be included: 《 at 10 and 》 at 15 give the range 10 to
        // 16.
        int agreementBegin = spannableStringBuilder.toString().indexOf("《");
        int agreementEnd = spannableStringBuilder.toString().indexOf("》");
        spannableStringBuilder.setSpan(userAgreement, agreementBegin, agreementEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(2131099718)), agreementBegin, agreementEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), agreementBegin, agreementEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // lastIndexOf picks the final pair, so with two bracketed titles the second one becomes
        // the privacy link.
        int privacyBegin = spannableStringBuilder.toString().lastIndexOf("《");
        int privacyEnd = spannableStringBuilder.toString().lastIndexOf("》");
        spannableStringBuilder.setSpan(userPrivacy, privacyBegin, privacyEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(2131099718)), privacyBegin, privacyEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), privacyBegin, privacyEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        dialogMsg.setMovementMethod(LinkMovementMethod.getInstance());
        dialogMsg.setText(spannableStringBuilder);
        // Back presses and outside taps do not dismiss the dialog, which leaves the buttons to
        // close it.
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    /**
     * Shows fragments[currentIndex] and hides the previous fragment; a currentIndex outside
     * 0 to 3 throws.
     */
    public final void showFragment(){
        Fragment selectFragment ;
        // run pending transactions first
        fragmentManager.execPendingActions(true);
        // Commits run asynchronously, so flushing them lets findFragmentByTag and mAdded below see
        // a fragment added by the last switch, and it is not added twice.
        fragmentManager.executePendingTransactions();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
         selectFragment = fragments.get(currentIndex);
        // The fragment is added under tag currentIndex ("2" for index 2) only when that tag is not
        // found and the fragment is not added; otherwise it is only shown.
        if (!(selectFragment.mHost != null && selectFragment.mAdded) && fragmentManager.findFragmentByTag(currentIndex +"")== null) {
            transaction.hide(currentFragment);
            // Op code 1 is an add into the container view with the given id, tagged with the index
            // as a string.
            transaction.doAddOp(2131296634, fragments.get(currentIndex), currentIndex+"", 1);
        } else {
            transaction.hide(currentFragment);
        }
        // Show runs for new and already-added fragments alike, so a fragment hidden by an earlier
        // switch becomes visible again.
        transaction.show(fragments.get(currentIndex));
        // Updated before the commit so the next call hides this fragment.
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }
    @Override
    public void onTabSelected(int position) {
        // Set first because showFragment reads currentIndex.
        currentIndex = position;
        showFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate under the same key to choose which fragment to show after
        // recreation.
        outState.putInt("STATE_FRAGMENT_SHOW", currentIndex);
        super.onSaveInstanceState(outState);
    }
}
