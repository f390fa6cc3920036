/*
 * Drives a two-panel calculator screen. onCreateView binds a basic and a scientific key panel by
 * hand, and every key, the history icon and the about icon route through the single onClick. Input
 * keys edit the expression string in expressionText; most of them then reach restoreDisplayStyle,
 * which re-evaluates that string with CalculatorEngine and shows a live preview. Enter evaluates,
 * shows, speaks and saves the final result, and sets resultShown so the next key either starts
 * over or continues from lastResult. The sound ids given to playKeySound and mapped by
 * voiceHandler use the same numbering that loadVoiceSounds registers with ActionResult, and
 * speakResult feeds voiceHandler a queue of tokens to play one after another. State carried
 * between clicks lives in resultShown, lastResult, inverseMode and the static
 * CalculatorEngine.degreeMode, and onDestroy cancels queued speech before releasing the static
 * sound pool.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.databinding.CalculatorBinding;
import app.databinding.PanelBasicBinding;
import app.databinding.PanelScientificBinding;
import app.sound.ActionResult;
import app.sound.SpeechSplitter;
import app.util.CalculatorEngine;
import app.util.DeviceUtil;
import app.util.PrefsUtil;
import app.util.ViewUtils;

import com.ralveria.R;
import com.ralveria.bean.CalculatorHistoryItem;
import com.ralveria.ui.activity.CalculatorHistoryActivity;
import com.ralveria.ui.activity.WebViewActivity;

import java.util.ArrayList;

/**
 * The fragment is itself the View.OnClickListener, so every registered key and icon passes this
 * instance as its listener, and onClick tells them apart only by view id.
 */
public class CalculatorFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned only in onCreateView, and only after every required view was found. All click,
     * style and result methods dereference it, so they may only run once the view has been
     * created.
     */
    public CalculatorBinding binding; // ViewBinding 实例
    /**
     * Toggled only by the keySwitch branch of onClick. It is flipped before it is read, so inside
     * that branch true means the basic panel is about to be shown.
     */
    public boolean basicPanelShown = true; // 当前显示的面板状态，true为基础面板，false为科学计算器
    /**
     * Set true only at the end of a displayed Enter, error or not. While it is true, digit,
     * function, bracket, π and e keys clear the expression first. Operator-like keys instead
     * reload lastResult into the expression and then clear the flag.
     */
    public boolean resultShown = false; // 标记当前结果是否已显示，以便下次输入开始新计算
    /**
     * Written in three places: by Enter with the final value, by restoreDisplayStyle with every
     * preview value, and set to "0" after an "Error!" result. Clear resets it to "".
     */
    public String lastResult = ""; // 上次计算的结果，用于结果处理按钮的操作
    /**
     * Flipped only by keyInverse. It decides what sin, cos, tan, ln, lg and the sqrt key append,
     * and which sound each one plays.
     */
    public boolean inverseMode = false; // 反函数模式标志位，默认常规模式
    /**
     * Fetched from the context in onCreateView; vibrateIfEnabled is its only user.
     */
    public Vibrator vibrator; // 振动器


    /**
     * Builds the screen by hand instead of through a generated inflate call. Each required child
     * is looked up with ViewUtils.findViewByIdRecursive, and the binding objects are created,
     * listeners attached and the root returned only when every lookup succeeds. When a lookup
     * fails, control drops into the matching else branch, which stores that view's id so one of
     * the three throws can name it in its message.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the layout with the given numeric resource id, with a null parent and
        // attachToRoot false, so the returned view is the layout's own root. That root is cast to
        // RelativeLayout below, so the layout's top element must be one or the cast throws.
        View view = getLayoutInflater().inflate(2131492933, null, false);
        int id;
        // The checks run in a fixed order starting with the banner container. If several views are
        // missing, only the first one in this order is reported, because the remaining lookups
        // never run.
        LinearLayout adContainer = (LinearLayout) ViewUtils.findViewByIdRecursive(view, R.id.adaptive_banner_ad_view_container);
        if (adContainer != null) {
            // The inflated root is cast once and reused as both root arguments of
            // CalculatorBinding further down. It is also the view this method returns.
            RelativeLayout rootLayout = (RelativeLayout) view;
            TextView expressionText = (TextView) ViewUtils.findViewByIdRecursive(view, R.id.expressionText);
            if (expressionText != null) {
                ImageView aboutImage = (ImageView) ViewUtils.findViewByIdRecursive(view, R.id.aboutImage);
                if (aboutImage != null) {
                    ImageView recordImage = (ImageView) ViewUtils.findViewByIdRecursive(view, R.id.recordImage);
                    if (recordImage != null) {
                        TextView resultText = (TextView) ViewUtils.findViewByIdRecursive(view, R.id.resultText);
                        if (resultText != null) {
                            // The two key panels are searched for from the root. The keys inside
                            // each panel are then searched for from that panel alone, because both
                            // panels reuse the same ids (key0 to key9, keyClear, keyDel, keyDot,
                            // keyDiv, keyEnter, keyMinus, keyMul, keyPer, keyPlus, keySwitch).
                            // Scoping the search keeps each button bound to the panel it sits in.
                            View sciView = ViewUtils.findViewByIdRecursive(view, R.id.sciView);
                            if (sciView != null) {
                                // Scientific keys are fetched in the order the
                                // PanelScientificBinding constructor takes them, and that order
                                // also decides which missing key gets reported first.
                                Button button = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.key0);
                                if (button != null) {
                                    Button button2 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.key1);
                                    if (button2 != null) {
                                        Button button3 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.key2);
                                        if (button3 != null) {
                                            ImageView imageView3 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyInverse);
                                            if (imageView3 != null) {
                                                Button button4 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.key3);
                                                if (button4 != null) {
                                                    Button button5 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.key4);
                                                    if (button5 != null) {
                                                        Button button6 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.key5);
                                                        if (button6 != null) {
                                                            Button button7 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.key6);
                                                            if (button7 != null) {
                                                                Button button8 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.key7);
                                                                if (button8 != null) {
                                                                    Button button9 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.key8);
                                                                    if (button9 != null) {
                                                                        Button button10 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.key9);
                                                                        if (button10 != null) {
                                                                            Button button11 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.keyClear);
                                                                            if (button11 != null) {
                                                                                ImageView imageView4 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyDel);
                                                                                if (imageView4 != null) {
                                                                                    ImageView imageView5 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyCos);
                                                                                    if (imageView5 != null) {
                                                                                        Button button12 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.keyDot);
                                                                                        if (button12 != null) {
                                                                                            ImageView imageView6 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyDiv);
                                                                                            if (imageView6 != null) {
                                                                                                Button button13 = (Button) ViewUtils.findViewByIdRecursive(sciView, R.id.keyE);
                                                                                                if (button13 != null) {
                                                                                                    ImageView imageView7 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyEnter);
                                                                                                    if (imageView7 != null) {
                                                                                                        ImageView imageView8 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyFac);
                                                                                                        if (imageView8 != null) {
                                                                                                            ImageView imageView9 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyLBracket);
                                                                                                            if (imageView9 != null) {
                                                                                                                ImageView imageView10 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyLog);
                                                                                                                if (imageView10 != null) {
                                                                                                                    ImageView imageView11 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyLn);
                                                                                                                    if (imageView11 != null) {
                                                                                                                        ImageView imageView12 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyMinus);
                                                                                                                        if (imageView12 != null) {
                                                                                                                            ImageView imageView13 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyMul);
                                                                                                                            if (imageView13 != null) {
                                                                                                                                ImageView imageView14 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyPer);
                                                                                                                                if (imageView14 != null) {
                                                                                                                                    ImageView imageView15 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyPi);
                                                                                                                                    if (imageView15 != null) {
                                                                                                                                        ImageView imageView16 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyPlus);
                                                                                                                                        if (imageView16 != null) {
                                                                                                                                            ImageView imageView17 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyRad);
                                                                                                                                            if (imageView17 != null) {
                                                                                                                                                ImageView imageView18 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyRecip);
                                                                                                                                                if (imageView18 != null) {
                                                                                                                                                    ImageView imageView19 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyRBracket);
                                                                                                                                                    if (imageView19 != null) {
                                                                                                                                                        ImageView imageView20 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keySqrt);
                                                                                                                                                        if (imageView20 != null) {
                                                                                                                                                            ImageView imageView21 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keySin);
                                                                                                                                                            if (imageView21 != null) {
                                                                                                                                                                ImageView imageView22 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keySwitch);
                                                                                                                                                                if (imageView22 != null) {
                                                                                                                                                                    ImageView imageView23 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyTan);
                                                                                                                                                                    if (imageView23 != null) {
                                                                                                                                                                        ImageView imageView24 = (ImageView) ViewUtils.findViewByIdRecursive(sciView, R.id.keyXPowY);
                                                                                                                                                                        if (imageView24 != null) {
                                                                                                                                                                            // The panel view must be a LinearLayout for this
                                                                                                                                                                            // cast to succeed.
                                                                                                                                                                            LinearLayout sciRoot = (LinearLayout) sciView;
                                                                                                                                                                            // The same LinearLayout is passed as both the first
                                                                                                                                                                            // and the last constructor argument, with the
                                                                                                                                                                            // looked-up scientific keys in between, in lookup
                                                                                                                                                                            // order.
                                                                                                                                                                            PanelScientificBinding sciBinding = new PanelScientificBinding(sciRoot, button, button2, button3, imageView3, button4, button5, button6, button7, button8, button9, button10, button11, imageView4, imageView5, button12, imageView6, button13, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19, imageView20, imageView21, imageView22, imageView23, imageView24, sciRoot);
                                                                                                                                                                            // This lookup starts from the root, not from
                                                                                                                                                                            // sciView, because the basic panel is a sibling
                                                                                                                                                                            // subtree rather than part of the scientific one.
                                                                                                                                                                            View basicView = ViewUtils.findViewByIdRecursive(view, R.id.basicView);
                                                                                                                                                                            if (basicView != null) {
                                                                                                                                                                                // From here on the lookups are scoped to basicView.
                                                                                                                                                                                // Without that scoping, key0 and the other shared
                                                                                                                                                                                // ids would resolve to the scientific panel's
                                                                                                                                                                                // buttons found earlier.
                                                                                                                                                                                Button button14 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.key0);
                                                                                                                                                                                if (button14 != null) {
                                                                                                                                                                                    Button button15 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.key1);
                                                                                                                                                                                    if (button15 != null) {
                                                                                                                                                                                        Button button16 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.key2);
                                                                                                                                                                                        if (button16 != null) {
                                                                                                                                                                                            Button button17 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.key3);
                                                                                                                                                                                            if (button17 != null) {
                                                                                                                                                                                                Button button18 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.key4);
                                                                                                                                                                                                if (button18 != null) {
                                                                                                                                                                                                    Button button19 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.key5);
                                                                                                                                                                                                    if (button19 != null) {
                                                                                                                                                                                                        Button button20 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.key6);
                                                                                                                                                                                                        if (button20 != null) {
                                                                                                                                                                                                            Button button21 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.key7);
                                                                                                                                                                                                            if (button21 != null) {
                                                                                                                                                                                                                Button button22 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.key8);
                                                                                                                                                                                                                if (button22 != null) {
                                                                                                                                                                                                                    Button button23 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.key9);
                                                                                                                                                                                                                    if (button23 != null) {
                                                                                                                                                                                                                        Button button24 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.keyClear);
                                                                                                                                                                                                                        if (button24 != null) {
                                                                                                                                                                                                                            ImageView imageView25 = (ImageView) ViewUtils.findViewByIdRecursive(basicView, R.id.keyDel);
                                                                                                                                                                                                                            if (imageView25 != null) {
                                                                                                                                                                                                                                Button button25 = (Button) ViewUtils.findViewByIdRecursive(basicView, R.id.keyDot);
                                                                                                                                                                                                                                if (button25 != null) {
                                                                                                                                                                                                                                    ImageView imageView26 = (ImageView) ViewUtils.findViewByIdRecursive(basicView, R.id.keyDiv);
                                                                                                                                                                                                                                    if (imageView26 != null) {
                                                                                                                                                                                                                                        ImageView imageView27 = (ImageView) ViewUtils.findViewByIdRecursive(basicView, R.id.keyEnter);
                                                                                                                                                                                                                                        if (imageView27 != null) {
                                                                                                                                                                                                                                            ImageView imageView28 = (ImageView) ViewUtils.findViewByIdRecursive(basicView, R.id.keyMinus);
                                                                                                                                                                                                                                            if (imageView28 != null) {
                                                                                                                                                                                                                                                ImageView imageView29 = (ImageView) ViewUtils.findViewByIdRecursive(basicView, R.id.keyMul);
                                                                                                                                                                                                                                                if (imageView29 != null) {
                                                                                                                                                                                                                                                    ImageView imageView30 = (ImageView) ViewUtils.findViewByIdRecursive(basicView, R.id.keyPer);
                                                                                                                                                                                                                                                    if (imageView30 != null) {
                                                                                                                                                                                                                                                        ImageView imageView31 = (ImageView) ViewUtils.findViewByIdRecursive(basicView, R.id.keyPlus);
                                                                                                                                                                                                                                                        if (imageView31 != null) {
                                                                                                                                                                                                                                                            ImageView imageView32 = (ImageView) ViewUtils.findViewByIdRecursive(basicView, R.id.keySwitch);
                                                                                                                                                                                                                                                            if (imageView32 != null) {
                                                                                                                                                                                                                                                                // Like the scientific panel, the basic panel's root
                                                                                                                                                                                                                                                                // must be a LinearLayout, and it fills both the
                                                                                                                                                                                                                                                                // first and the last constructor argument.
                                                                                                                                                                                                                                                                LinearLayout basicRoot = (LinearLayout) basicView;
                                                                                                                                                                                                                                                                PanelBasicBinding basicBinding = new PanelBasicBinding(basicRoot, button14, button15, button16, button17, button18, button19, button20, button21, button22, button23, button24, imageView25, button25, imageView26, imageView27, imageView28, imageView29, imageView30, imageView31, imageView32, basicRoot);
                                                                                                                                                                                                                                                                // CalculatorBinding receives rootLayout twice, plus
                                                                                                                                                                                                                                                                // the banner container, the two text views, the two
                                                                                                                                                                                                                                                                // icons and both panel bindings. Nothing is stored
                                                                                                                                                                                                                                                                // in the binding field until every lookup has
                                                                                                                                                                                                                                                                // succeeded, so a partly bound screen is never kept.
                                                                                                                                                                                                                                                                binding = new CalculatorBinding(rootLayout, adContainer, rootLayout, expressionText, aboutImage, recordImage, resultText, sciBinding, basicBinding);
                                                                                                                                                                                                                                                                // requireContext throws IllegalStateException when
                                                                                                                                                                                                                                                                // the fragment is not attached; onCreateView runs
                                                                                                                                                                                                                                                                // while it is attached, so the vibrator can be
                                                                                                                                                                                                                                                                // fetched here.
                                                                                                                                                                                                                                                                vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                                                                                                                                                                                                                                                                // Every key of both panels uses this fragment as its
                                                                                                                                                                                                                                                                // click listener, and so do the history and about
                                                                                                                                                                                                                                                                // icons. Because the panels share ids, one onClick
                                                                                                                                                                                                                                                                // branch handles the same key on either panel.
                                                                                                                                                                                                                                                                binding.sciPanel.keySwitch.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keySwitch.setOnClickListener(this);
                                                                                                                                                                                                                                                                // Both text views start empty. An Enter pressed
                                                                                                                                                                                                                                                                // before any typing therefore returns early, and the
                                                                                                                                                                                                                                                                // first preview only appears after an input key.
                                                                                                                                                                                                                                                                binding.expressionText.setText("");
                                                                                                                                                                                                                                                                binding.resultText.setText("");
                                                                                                                                                                                                                                                                binding.sciPanel.keyInverse.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyRad.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keySin.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyCos.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyTan.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyXPowY.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyLog.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyLn.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyLBracket.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyRBracket.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keySqrt.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyClear.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyDel.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyPer.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.key0.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.key1.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.key2.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.key3.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.key4.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.key5.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.key6.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.key7.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.key8.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.key9.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyDot.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyE.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyFac.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyDiv.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyMul.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyPlus.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyMinus.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyRecip.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyPi.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keyEnter.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.sciPanel.keySwitch.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keyClear.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keyDel.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keyPer.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.key0.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.key1.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.key2.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.key3.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.key4.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.key5.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.key6.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.key7.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.key8.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.key9.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keyDot.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keyDiv.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keyMul.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keyPlus.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keyMinus.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keyEnter.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.basicPanel.keySwitch.setOnClickListener(this);
                                                                                                                                                                                                                                                                // The history and about icons go through onClick as
                                                                                                                                                                                                                                                                // well; their branches return before the preview
                                                                                                                                                                                                                                                                // step, so they play no sound and do not vibrate.
                                                                                                                                                                                                                                                                binding.recordImage.setOnClickListener(this);
                                                                                                                                                                                                                                                                binding.aboutImage.setOnClickListener(this);
                                                                                                                                                                                                                                                                // autoFitText is applied to the expression view
                                                                                                                                                                                                                                                                // here, and again in both style methods each time
                                                                                                                                                                                                                                                                // that view's text size is changed.
                                                                                                                                                                                                                                                                ViewUtils.autoFitText(binding.expressionText);
                                                                                                                                                                                                                                                                // DeviceUtil.isAboutVisible decides the about icon's
                                                                                                                                                                                                                                                                // visibility. GONE removes the icon from layout
                                                                                                                                                                                                                                                                // entirely rather than leaving an empty slot, and a
                                                                                                                                                                                                                                                                // GONE view cannot be clicked.
                                                                                                                                                                                                                                                                if (DeviceUtil.isAboutVisible()) {
                                                                                                                                                                                                                                                                    binding.aboutImage.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    binding.aboutImage.setVisibility(View.GONE);
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                // Sounds are registered up front only if the voice
                                                                                                                                                                                                                                                                // playback preference (default false) is on when the
                                                                                                                                                                                                                                                                // view is created. playKeySound and speakResult
                                                                                                                                                                                                                                                                // check the same preference on every use, and both
                                                                                                                                                                                                                                                                // call loadVoiceSounds from their catch blocks when
                                                                                                                                                                                                                                                                // playing a sound throws.
                                                                                                                                                                                                                                                                if (PrefsUtil.getBoolean(getActivity(), "key_voice_playback", false)) {
                                                                                                                                                                                                                                                                    loadVoiceSounds();
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                // This is the only path that returns a view. Every
                                                                                                                                                                                                                                                                // other path ends in one of the throws below.
                                                                                                                                                                                                                                                                return rootLayout;
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                            // From here outward, each else stores the id of the
                                                                                                                                                                                                                                                            // single view whose lookup failed, in reverse of the
                                                                                                                                                                                                                                                            // lookup order. For basic-panel keys the value
                                                                                                                                                                                                                                                            // reaches the throw just below. There
                                                                                                                                                                                                                                                            // getResourceName turns it into the full resource
                                                                                                                                                                                                                                                            // name, so a missing keyDot produces "Missing
                                                                                                                                                                                                                                                            // required view with ID: " followed by keyDot's
                                                                                                                                                                                                                                                            // package-qualified name.
                                                                                                                                                                                                                                                            id = R.id.keySwitch;
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            id = R.id.keyPlus;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        id = R.id.keyPer;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    id = R.id.keyMul;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                id = R.id.keyMinus;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            id = R.id.keyEnter;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        id = R.id.keyDiv;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    id = R.id.keyDot;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                id = R.id.keyDel;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            id = R.id.keyClear;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        id = R.id.key9;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    id = R.id.key8;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                id = R.id.key7;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            id = R.id.key6;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        id = R.id.key5;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    id = R.id.key4;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                id = R.id.key3;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id = R.id.key2;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id = R.id.key1;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    id = R.id.key0;
                                                                                                                                                                                }
                                                                                                                                                                                // Covers any missing basic-panel key. The name is
                                                                                                                                                                                // resolved through basicView's resources, since
                                                                                                                                                                                // basicView was found.
                                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(basicView.getResources().getResourceName(id)));
                                                                                                                                                                            }
                                                                                                                                                                            // Reached only when basicView itself is missing.
                                                                                                                                                                            // This id is not reported by the throw above, which
                                                                                                                                                                            // sits inside the found-basicView block; it travels
                                                                                                                                                                            // on to the scientific panel's throw instead.
                                                                                                                                                                            id = R.id.basicView;
                                                                                                                                                                        } else {
                                                                                                                                                                            id = R.id.keyXPowY;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        id = R.id.keyTan;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    id = R.id.keySwitch;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                id = R.id.keySin;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            id = R.id.keySqrt;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = R.id.keyRBracket;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = R.id.keyRecip;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = R.id.keyRad;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.keyPlus;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = R.id.keyPi;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.keyPer;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.keyMul;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.keyMinus;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.keyLn;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.keyLog;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.keyLBracket;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.keyFac;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.keyEnter;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.keyE;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.keyDiv;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.keyDot;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.keyCos;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.keyDel;
                                                                                }
                                                                            } else {
                                                                                id = R.id.keyClear;
                                                                            }
                                                                        } else {
                                                                            id = R.id.key9;
                                                                        }
                                                                    } else {
                                                                        id = R.id.key8;
                                                                    }
                                                                } else {
                                                                    id = R.id.key7;
                                                                }
                                                            } else {
                                                                id = R.id.key6;
                                                            }
                                                        } else {
                                                            id = R.id.key5;
                                                        }
                                                    } else {
                                                        id = R.id.key4;
                                                    }
                                                } else {
                                                    id = R.id.key3;
                                                }
                                            } else {
                                                id = R.id.keyInverse;
                                            }
                                        } else {
                                            id = R.id.key2;
                                        }
                                    } else {
                                        id = R.id.key1;
                                    }
                                } else {
                                    id = R.id.key0;
                                }
                                // Reports a missing scientific key, or a missing basicView carried
                                // over from the branch above.
                                throw new NullPointerException("Missing required view with ID: ".concat(sciView.getResources().getResourceName(id)));
                            }
                            // Reached when sciView is missing. This id and the ids set below for
                            // the top-level views all end at the final throw.
                            id = R.id.sciView;
                        } else {
                            id = R.id.resultText;
                        }
                    } else {
                        id = R.id.recordImage;
                    }
                } else {
                    id = R.id.aboutImage;
                }
            } else {
                id = R.id.expressionText;
            }
        } else {
            id = R.id.adaptive_banner_ad_view_container;
        }
        // Reports a missing top-level view, named through the root view's resources. A
        // NullPointerException is thrown instead of returning null, so onCreateView either returns
        // a fully bound root or fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    /**
     * Tears down speech and sound state when the fragment is destroyed. Queued voice messages are
     * removed before the pool is released. The static fields of ActionResult are then emptied, so
     * they no longer point at the released pool.
     */
    @Override
    public void onDestroy() {
        mCalled = true;
        // Tokens still queued for a spoken result would play on the released pool.
        voiceHandler.removeCallbacksAndMessages(null);
        // 释放音效资源
        SoundPool soundPool = ActionResult.soundPool;
        // The pool may already be null, for example when a previous onDestroy has set it so at the
        // line below.
        if (soundPool != null) {
            soundPool.release();
        }
        // Resetting the pool and loadedSounds to null affects ActionResult process-wide, since
        // both are static fields, not fields of this fragment.
        ActionResult.soundPool = null;
        ActionResult.loadedSounds = null;
        // soundCache is reached through getValue(), and its contents are cleared in place instead
        // of the holder being replaced, so any other code holding that same cache sees it empty.
        ActionResult.soundCache.getValue().clear();
    }

    /**
     * Dispatches every click by view id. keySwitch is handled on its own. In the else chain,
     * branches that edit the expression fall through to restoreDisplayStyle at the end.
     * keyInverse, keyEnter, the history icon, the about icon, keyRad and unknown ids return before
     * reaching it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        // Shared keys carry the same id on both panels, so getId alone cannot tell which panel was
        // tapped, and each branch below treats both panels alike.
        int viewId = view.getId();
        if (viewId == R.id.keySwitch) {
            // Toggling first and testing afterwards means the true branch shows the basic panel. A
            // switch plays no sound, does not vibrate and does not re-evaluate the expression.
            basicPanelShown = !basicPanelShown;
            if (basicPanelShown) {
                // Each panel gets its animation started and its visibility set in the same call.
                // The outgoing panel is marked GONE and the incoming one VISIBLE right away, while
                // the 500 ms slides play.
                binding.sciPanel.panel.startAnimation(createSlideOutAnimation());
                binding.sciPanel.panel.setVisibility(View.GONE);
                binding.basicPanel.panel.startAnimation(createSlideInAnimation());
                binding.basicPanel.panel.setVisibility(View.VISIBLE); // 显示基础计算器面板
            } else {
                // Mirror of the branch above: the scientific panel slides in from below and the
                // basic panel slides out downward.
                binding.sciPanel.panel.startAnimation(createSlideInAnimation());
                binding.sciPanel.panel.setVisibility(View.VISIBLE); // 显示科学计算器面板
                binding.basicPanel.panel.startAnimation(createSlideOutAnimation());
                binding.basicPanel.panel.setVisibility(View.GONE);
            }
        } else {
            // Digit keys use the digit itself as the sound id. When a result is showing, the
            // expression is cleared first so typing begins a new calculation. For example, after
            // "2+3" gave 5, pressing 7 leaves "7", not "57".
            if (viewId == R.id.key0) {
                playKeySound(0);
                // resultShown is reset together with the clear, so only the first digit after a
                // result wipes the expression; the following digits append normally.
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.key0.getText());
            } else if (viewId == R.id.key1) {
                playKeySound(1);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.key1.getText());
            } else if (viewId == R.id.key2) {
                playKeySound(2);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.key2.getText());
            } else if (viewId == R.id.key3) {
                playKeySound(3);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.key3.getText());
            } else if (viewId == R.id.key4) {
                playKeySound(4);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.key4.getText());
            } else if (viewId == R.id.key5) {
                playKeySound(5);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.key5.getText());
            } else if (viewId == R.id.key6) {
                playKeySound(6);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.key6.getText());
            } else if (viewId == R.id.key7) {
                playKeySound(7);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.key7.getText());
            } else if (viewId == R.id.key8) {
                playKeySound(8);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.key8.getText());
            } else if (viewId == R.id.key9) {
                playKeySound(9);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.key9.getText());
            } else if (viewId == R.id.keyDot) {
                // The dot plays sound 18. A shown result is cleared first, exactly as for digits.
                playKeySound(18);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                // An empty expression gets a leading zero before the dot. This also applies right
                // after a result, so pressing the dot then turns "" into "0.".
                if (binding.expressionText.getText().length() == 0) {
                    binding.expressionText.append("0");
                }
                //判断是否以.结尾
                if (binding.expressionText.getText().toString().endsWith(".")){
                    // Only the last character is examined, so only a dot pressed directly after
                    // another dot is dropped. Because this returns early, the dropped press also
                    // skips restoreDisplayStyle and its vibration.
                    return;
                }
                binding.expressionText.append(binding.sciPanel.keyDot.getText());
            } else if (viewId == R.id.keyPlus) {
                // Plus continues from a shown result: the expression is replaced by lastResult and
                // the sign is appended. After a result of 5, pressing + gives "5+".
                playKeySound(28);
                if (resultShown) {
                    binding.expressionText.setText(lastResult);
                }
                // The text is read after the possible reload of lastResult, so the checks below
                // see the result value rather than the old expression.
                String current = binding.expressionText.getText().toString();
                // On an empty expression nothing is appended, so a calculation cannot begin with
                // +.
                if (!current.isEmpty()) {
                    // A trailing +, ÷, × or - is replaced rather than doubled. For example, "12-"
                    // is cut to "12" and then becomes "12+".
                    if (current.endsWith("+") || current.endsWith("÷") || current.endsWith("×") || current.endsWith("-")) {
                        current = current.substring(0, current.length() - 1);
                        binding.expressionText.setText(current);
                    }
                    binding.expressionText.append("+");
                }
                // Cleared even when nothing was appended. After one operator press, the next digit
                // extends the expression instead of clearing it.
                resultShown = false;
            } else if (viewId == R.id.keyMinus) {
                // Minus plays sound 29 and, like plus, continues from a shown result.
                playKeySound(29);
                if (resultShown) {
                    binding.expressionText.setText(lastResult);
                }
                // Unlike plus, times and divide, minus is appended with no emptiness check and
                // without replacing a trailing operator. An empty expression becomes "-" and "5×"
                // becomes "5×-", which is how a negative operand gets typed.
                binding.expressionText.append("-");
                resultShown = false;
            } else if (viewId == R.id.keyMul) {
                // Times follows the same steps as plus with × and sound 30. "8+" becomes "8×", and
                // an empty expression stays empty.
                playKeySound(30);
                if (resultShown) {
                    binding.expressionText.setText(lastResult);
                }
                String current = binding.expressionText.getText().toString();
                if (!current.isEmpty()) {
                    // The replacement also catches a trailing minus. "5×-" loses only its last
                    // character and becomes "5××"? No: it becomes "5×", and then × is appended,
                    // giving "5××"; only one trailing character is ever removed.
                    if (current.endsWith("+") || current.endsWith("÷") || current.endsWith("×") || current.endsWith("-")) {
                        current = current.substring(0, current.length() - 1);
                        binding.expressionText.setText(current);
                    }
                    binding.expressionText.append("×");
                }
                resultShown = false;
            } else if (viewId == R.id.keyDiv) {
                // Divide follows the same steps as plus with ÷ and sound 31; the first press on an
                // empty expression is ignored.
                playKeySound(31);
                if (resultShown) {
                    binding.expressionText.setText(lastResult);
                }
                String current = binding.expressionText.getText().toString();
                if (!current.isEmpty()) {
                    // As with times, one trailing operator is swapped out, so "9×" becomes "9÷".
                    if (current.endsWith("+") || current.endsWith("÷") || current.endsWith("×") || current.endsWith("-")) {
                        current = current.substring(0, current.length() - 1);
                        binding.expressionText.setText(current);
                    }
                    binding.expressionText.append("÷");
                }
                resultShown = false;
            } else if (viewId == R.id.keySin) {
                // Function keys begin a new expression after a result instead of applying to it.
                // That differs from the operator keys, which reload lastResult.
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                // inverseMode picks the text and the sound: "arcsin(" with sound 23, otherwise
                // "sin(" with sound 22. Each function name is appended with its opening bracket,
                // leaving the argument and the closing bracket to the user.
                if (inverseMode) {
                    binding.expressionText.append("arcsin(");
                    playKeySound(23);
                } else {
                    binding.expressionText.append("sin(");
                    playKeySound(22);
                }
            } else if (viewId == R.id.keyCos) {
                // Cosine follows the sine pattern: "arccos(" with sound 25 in inverse mode,
                // otherwise "cos(" with sound 24.
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                if (inverseMode) {
                    binding.expressionText.append("arccos(");
                    playKeySound(25);
                } else {
                    binding.expressionText.append("cos(");
                    playKeySound(24);
                }
            } else if (viewId == R.id.keyTan) {
                // Tangent follows the same pattern: "arctan(" with sound 27, or "tan(" with sound
                // 26.
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                if (inverseMode) {
                    binding.expressionText.append("arctan(");
                    playKeySound(27);
                } else {
                    binding.expressionText.append("tan(");
                    playKeySound(26);
                }
            } else if (viewId == R.id.keyLn) {
                // A shown result is cleared first, as for the other function keys.
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                // The inverse of ln appends "e^" and plays sound 47; the normal form appends "ln("
                // and plays 45. The inverse form has no bracket, so the next input lands straight
                // after the caret; inverse ln followed by 2 gives "e^2".
                if (inverseMode) {
                    binding.expressionText.append("e^");
                    playKeySound(47);
                } else {
                    binding.expressionText.append("ln(");
                    playKeySound(45);
                }
            } else if (viewId == R.id.keyLog) {
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                // The inverse of lg appends "10^" and plays sound 46; otherwise "lg(" is appended
                // with sound 44.
                if (inverseMode) {
                    binding.expressionText.append("10^");
                    playKeySound(46);
                } else {
                    binding.expressionText.append("lg(");
                    playKeySound(44);
                }
            } else if (viewId == R.id.keyPi) {
                // π plays sound 40 and starts a new expression after a result. It is one
                // character, so a single Delete removes it.
                playKeySound(40);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append("π");
            } else if (viewId == R.id.keyE) {
                // Appends the label text of the scientific panel's keyE button and plays sound 19.
                // This constant key exists only on the scientific panel.
                playKeySound(19);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(binding.sciPanel.keyE.getText());
            } else if (viewId == R.id.keyLBracket) {
                // The opening bracket plays sound 33 and clears a shown result. This code does not
                // count or match brackets.
                playKeySound(33);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append("(");
            } else if (viewId == R.id.keyRBracket) {
                // A closing bracket after a shown result also clears the expression, so ")"
                // becomes the entire new expression. Sound 34.
                playKeySound(34);
                if (resultShown) {
                    binding.expressionText.setText("");
                    resultShown = false;
                }
                binding.expressionText.append(")");
            } else if (viewId == R.id.keyXPowY) {
                // x^y plays sound 41 and continues from a shown result like the operators: a
                // result of 3 followed by this key gives "3^". Unlike +, × and ÷, it neither
                // checks for an empty expression nor replaces a trailing operator.
                playKeySound(41);
                if (resultShown) {
                    binding.expressionText.setText(lastResult);
                }
                binding.expressionText.append("^");
                resultShown = false;
            } else if (viewId == R.id.keySqrt) {
                // The sqrt key has two meanings. In inverse mode it squares: it continues from a
                // shown result and appends "^2", so a result of 4 gives "4^2", with sound 42.
                if (inverseMode) {
                    if (resultShown) {
                        binding.expressionText.setText(lastResult);
                    }
                    binding.expressionText.append("^2");
                    resultShown = false;
                    playKeySound(42);
                } else {
                    // Outside inverse mode it appends "√" with sound 43. It also continues from a
                    // shown result, so a result of 9 gives "9√".
                    if (resultShown) {
                        binding.expressionText.setText("" + lastResult);
                    }
                    binding.expressionText.append("√");
                    resultShown = false;
                    playKeySound(43);
                }
            } else if (viewId == R.id.keyFac) {
                // Factorial plays sound 38 and continues from a shown result. Since "!" is written
                // after its operand, an empty expression gets "0!" instead.
                playKeySound(38);
                if (resultShown) {
                    binding.expressionText.setText(lastResult);
                }
                if (TextUtils.isEmpty(binding.expressionText.getText().toString())) {
                    binding.expressionText.append("0!");
                } else {
                    binding.expressionText.append("!");
                }
                resultShown = false;
            } else if (viewId == R.id.keyPer) {
                // Percent plays sound 37 and continues from a shown result.
                playKeySound(37);
                if (resultShown) {
                    binding.expressionText.setText(lastResult);
                }
                String expression = binding.expressionText.getText().toString();
                // The percent sign is added only after a non-empty expression whose last character
                // is not +, ÷, × or -. "50" becomes "50%", while "50+" stays unchanged;
                // resultShown is cleared and the preview runs either way.
                if (!expression.isEmpty() && !expression.endsWith("+") && !expression.endsWith("÷") && !expression.endsWith("×") && !expression.endsWith("-")) {
                    binding.expressionText.append("%");
                }
                resultShown = false;
            } else if (viewId == R.id.keyRecip) {
                // The reciprocal is written as a power of -1 and plays sound 39. After a result of
                // 8 the expression becomes "8^(-1)", and an empty expression becomes "0^(-1)".
                playKeySound(39);
                if (resultShown) {
                    binding.expressionText.setText(lastResult);
                }
                if (TextUtils.isEmpty(binding.expressionText.getText().toString())) {
                    binding.expressionText.append("0^(-1)");
                } else {
                    binding.expressionText.append("^(-1)");
                }
                resultShown = false;
            } else if (viewId == R.id.keyInverse) {
                // The check reads the mode before the flip at the end. The first set of six images
                // is applied when leaving inverse mode, and the second set when entering it.
                if (inverseMode) {
                    // Only the icons of sin, cos, tan, lg, ln and sqrt change; the text those keys
                    // append is chosen from inverseMode at click time.
                    binding.sciPanel.keySin.setImageResource(2131624151);
                    binding.sciPanel.keyCos.setImageResource(2131624132);
                    binding.sciPanel.keyTan.setImageResource(2131624153);
                    binding.sciPanel.keyLog.setImageResource(2131624139);
                    binding.sciPanel.keyLn.setImageResource(2131624140);
                    binding.sciPanel.keySqrt.setImageResource(2131624150);
                } else {
                    binding.sciPanel.keySin.setImageResource(2131624129);
                    binding.sciPanel.keyCos.setImageResource(2131624128);
                    binding.sciPanel.keyTan.setImageResource(2131624130);
                    binding.sciPanel.keyLog.setImageResource(2131624126);
                    binding.sciPanel.keyLn.setImageResource(2131624135);
                    binding.sciPanel.keySqrt.setImageResource(2131624152);
                }
                // Flipped after the icons are set, and followed by a return, so this key plays no
                // sound, does not vibrate and leaves the expression and the preview untouched.
                inverseMode = !inverseMode;
                return;
            } else if (viewId == R.id.keyEnter) {
                // Enter plays sound 32 before anything else. It runs playKeySound, which clears
                // pending speech, ahead of speakResult, which schedules the new readout.
                playKeySound(32);
                try {
                    // A fresh engine is created on each press. degreeMode is static, so the angle
                    // unit chosen with keyRad still applies to it.
                    CalculatorEngine calculator = new CalculatorEngine();
                    String arg = binding.expressionText.getText().toString();
                    // An empty expression returns here after only the key sound: no styling, no
                    // vibration and no change to resultShown.
                    if (TextUtils.isEmpty(arg)) {
                        return;
                    }
                    // lastResult takes the raw value before any checks, so it is replaced even
                    // when the branch below shows nothing.
                    lastResult = calculator.evaluate(arg);
                    // Nothing is shown, styled or saved when the expression contains "=" or the
                    // result is empty, and in that case resultShown stays false.
                    if (!arg.contains("=") && !TextUtils.isEmpty(lastResult)) {
                        // A bare leading dot gets a zero in front: ".5" becomes "0.5". That
                        // corrected form is what gets shown, spoken and saved.
                        if (lastResult.startsWith(".")) {
                            lastResult = "0" + lastResult;
                        }
                        // On "Error!" a message from a string resource is shown instead, and
                        // lastResult becomes "0". Nothing is spoken or saved, and an operator
                        // pressed next continues from "0".
                        if ("Error!".equals(lastResult)) {
                            binding.resultText.setText(getString(2131820700));
                            lastResult = "0";
                        } else {
                            binding.resultText.setText(lastResult);
                            // speakResult catches its own exceptions, so a speech failure cannot
                            // stop the history save that follows.
                            speakResult(lastResult);
                            // Each displayed, non-error result becomes a history item holding the
                            // current time in milliseconds, the expression as typed and the result
                            // after the zero fix; it is stored by calling save().
                            CalculatorHistoryItem item = new CalculatorHistoryItem();
                            item.setExpressionTime(System.currentTimeMillis());
                            item.setExpressionContent(arg);
                            item.setExpressionResult(lastResult);
                            item.save();
                        }
                        // Both the error case and the normal case switch the text views to result
                        // styling and vibrate if enabled.
                        applyResultStyle();
                        // Setting this last means that any exception thrown earlier in the try
                        // leaves resultShown unchanged.
                        resultShown = true;
                    }
                } catch (Exception error) {
                    // Anything thrown by evaluation, display or saving is printed and swallowed.
                    // The steps after the failing one are skipped, and the click still returns
                    // normally.
                    error.printStackTrace();
                }
                return;
            } else if (viewId == R.id.keyClear) {
                // Clear plays sound 35 and resets the expression, the result text, lastResult and
                // resultShown.
                playKeySound(35);
                resultShown = false;
                // After this the method falls through to restoreDisplayStyle, which restyles and
                // vibrates but stops at the empty expression without evaluating.
                binding.expressionText.setText("");
                lastResult = "";
                binding.resultText.setText("");
            } else if (viewId == R.id.keyDel) {
                // Delete plays sound 36 and removes one character per press, so multi-character
                // tokens need several presses: "sin(" takes four.
                playKeySound(36);
                // resultShown is left alone here. After a result, the trimmed expression is still
                // replaced by the next digit, while the next operator reloads lastResult, which
                // the preview has just set from the trimmed text.
                String arg = binding.expressionText.getText().toString();
                // The emptiness check stops substring from being given an end index of -1, which
                // would throw.
                if (!arg.equals("")) {
                    binding.expressionText.setText(arg.substring(0, arg.length() - 1));
                }
            } else if (viewId == R.id.recordImage) {
                // Opens the history screen with request code 1. onActivityResult matches that code
                // to put a chosen entry back on screen; no sound or preview runs here.
                Intent intent = new Intent(getActivity(), CalculatorHistoryActivity.class);
                startActivityForResult(intent, 1);
                return;
            } else if (viewId == R.id.aboutImage) {
                // Opens WebViewActivity with no extras. The icon can only be clicked when
                // onCreateView left it visible.
                Intent i = new Intent(getActivity(), WebViewActivity.class);
                startActivity(i);
                return;
            } else if (viewId == R.id.keyRad) {
                // Toggles CalculatorEngine's static degreeMode. Leaving degree mode plays sound 21
                // and sets one icon and one toast; entering it plays sound 20 with the other icon
                // and toast.
                if (CalculatorEngine.degreeMode) {
                    playKeySound(21);
                    binding.sciPanel.keyRad.setImageResource(2131624147);
                    // The flag is static, so every engine instance sees the change, including the
                    // fresh ones that Enter and the preview create.
                    CalculatorEngine.degreeMode = false;
                    DeviceUtil.showToast(getActivity(), getString(2131820886));
                } else {
                    playKeySound(20);
                    binding.sciPanel.keyRad.setImageResource(2131624133);
                    CalculatorEngine.degreeMode = true;
                    DeviceUtil.showToast(getActivity(), getString(2131820655));
                }
                return;
            } else {
                // Ids with no branch are ignored, with no sound, vibration or preview.
                return;
            }
            // Reached only by the expression-editing branches, including operator presses that
            // appended nothing. The preview is recomputed from the expression as it now stands.
            restoreDisplayStyle();
        }
    }


    /**
     * Reads a result aloud when voice playback is on. SpeechSplitter breaks the number into a list
     * of tokens, which is stored in voiceQueue, and the first token is scheduled on voiceHandler,
     * which then chains through the rest of the list.
     */
    public final void speakResult(String number) {
        // Runs even when playback is off, so no message from an earlier readout is handled after
        // this call.
        voiceHandler.removeCallbacksAndMessages(null);
        // Checks the same preference key as onCreateView and playKeySound, default false.
        if (PrefsUtil.getBoolean(getActivity(), "key_voice_playback", false)) {
            try {
                SpeechSplitter.Builder builder = new SpeechSplitter.Builder();
                // The new builder is also stored in SpeechSplitter's static builder field, which
                // makes it state shared with any other code that uses that class.
                SpeechSplitter.builder = builder;
                builder.number = number;
                // The result of split() is cast to ArrayList. If it returns some other List type,
                // the ClassCastException is handled by the catch below like any other failure
                // here.
                voiceQueue = (ArrayList<String>) new SpeechSplitter(builder.number, null).split();
                // An empty token list schedules nothing, and voiceQueue still holds the empty
                // list.
                if (voiceQueue.size() != 0) {
                    Message msg = new Message();
                    msg.what = 0;
                    // The message's what field carries the index into voiceQueue. Index 0 starts
                    // the readout 500 ms after this call.
                    voiceHandler.sendMessageDelayed(msg, 500);
                }
            } catch (Exception error) {
                error.printStackTrace();
                loadVoiceSounds();
            }
        }
    }


    /**
     * Restores an entry picked on the history screen. Only request code 1 returning RESULT_OK with
     * a non-null intent is handled. lastResult, resultShown and the text styles keep their current
     * values, so the restored result is shown but the next operator key does not pick it up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The two extra keys must match the ones the history screen puts into its result
            // intent; a missing extra yields null.
            String expressionContent = data.getStringExtra("key_expression_content");
            String expressionResult = data.getStringExtra("key_expression_result");
            // TextView treats a null text as empty, so a missing extra simply blanks the field.
            binding.expressionText.setText(expressionContent);
            binding.resultText.setText(expressionResult);
        }
        // The superclass call runs for every request code, after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Vibrates for 15 ms when the "key_shock" preference is on (default false). Both style methods
     * call it, so it fires after each expression-editing key and after an Enter that shows a
     * result or an error, but not for panel switches, the inverse key, angle-unit changes or icon
     * clicks.
     */
    public final void vibrateIfEnabled() {
        if (PrefsUtil.getBoolean(getActivity(), "key_shock", false)) {
            // vibrate(long) is the single-argument API that takes a duration in milliseconds.
            vibrator.vibrate(15); // 设置震动时长
        }
    }


    /**
     * Applies result styling: the expression shrinks to 17 sp and the result grows to 32 sp.
     * restoreDisplayStyle uses the same two colour resources the other way round, with 40 sp and
     * 17 sp.
     */
    public final void applyResultStyle() {
        binding.expressionText.setTextColor(getResources().getColor(2131099727));
        binding.expressionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);

        // autoFitText runs after the new size is set, so it acts on 17 sp rather than on the size
        // left over from input mode.
        ViewUtils.autoFitText(binding.expressionText);
        binding.resultText.setTextColor(getResources().getColor(2131099726));
        binding.resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32.0f);
        // Because the vibration is tied to styling, an Enter that shows something vibrates once,
        // and the preview step vibrates once for each editing key.
        vibrateIfEnabled();
    }


    /**
     * Moves a view downward by its own full height. The Y offset goes from 0 to 1.0 of the view's
     * height while X stays at 0. The switch branch pairs it with createSlideInAnimation, which
     * follows the reverse path.
     */
    public final TranslateAnimation createSlideOutAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        // 500 ms, the same duration as the slide-in, and both animations start in the same click,
        // so the two panels move over the same interval.
        animation.setDuration(500);
        return animation;
    }

    /**
     * Holds the tokens of the result being spoken. speakResult replaces the whole list, and
     * voiceHandler reads it by the index carried in each message.
     */
    public ArrayList<String> voiceQueue = new ArrayList<>();
    /**
     * Bound to the main looper, so tokens play on the UI thread. It shares that thread with
     * onClick and speakResult, which replace voiceQueue, so no two of them run at the same time.
     */
    public final Handler voiceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // what is the position of the token to play, not a message type.
            int play = msg.what;
            // A null queue makes the handler return without playing anything or scheduling another
            // message.
            if (voiceQueue == null)
                return;
            if (voiceQueue.size() < play)
                return;
            // 获取要播放的语音
            String item = voiceQueue.get(play);
            // Digit tokens "0" to "9" map to sound ids 0 to 9, the same ids the digit keys play.
            if ("0".equals(item)) {
                ActionResult.getInstance().playSound(0, 1.0f);
            } else if ("1".equals(item)) {
                ActionResult.getInstance().playSound(1, 1.0f);
            } else if ("2".equals(item)) {
                ActionResult.getInstance().playSound(2, 1.0f);
            } else if ("3".equals(item)) {
                ActionResult.getInstance().playSound(3, 1.0f);
            } else if ("4".equals(item)) {
                ActionResult.getInstance().playSound(4, 1.0f);
            } else if ("5".equals(item)) {
                ActionResult.getInstance().playSound(5, 1.0f);
            } else if ("6".equals(item)) {
                ActionResult.getInstance().playSound(6, 1.0f);
            } else if ("7".equals(item)) {
                ActionResult.getInstance().playSound(7, 1.0f);
            } else if ("8".equals(item)) {
                ActionResult.getInstance().playSound(8, 1.0f);
            } else if ("9".equals(item)) {
                ActionResult.getInstance().playSound(9, 1.0f);
            } else if ("拾".equals(item)) {
                ActionResult.getInstance().playSound(10, 1.0f);
            } else if ("佰".equals(item)) {
                ActionResult.getInstance().playSound(11, 1.0f);
            } else if ("仟".equals(item)) {
                ActionResult.getInstance().playSound(12, 1.0f);
            } else if ("万".equals(item)) {
                ActionResult.getInstance().playSound(13, 1.0f);
            } else if ("亿".equals(item)) {
                ActionResult.getInstance().playSound(14, 1.0f);
            } else if (".".equals(item)) {
                ActionResult.getInstance().playSound(18, 1.0f);
            } else if ("E".equals(item)) {
                ActionResult.getInstance().playSound(19, 1.0f);
            } else if ("-".equals(item)) {
                ActionResult.getInstance().playSound(48, 1.0f);
            }
            // The next index is scheduled 400 ms later until the last token has played. A
            // three-token queue therefore plays at about 500, 900 and 1300 ms after speakResult.
            if (play < voiceQueue.size() - 1) {
                Message msgSend = new Message();
                msgSend.what = play + 1;
                voiceHandler.sendMessageDelayed(msgSend, 400);
            }
        }
    };

    // 注册语音播报用到的全部音效
    public final void loadVoiceSounds() {
        // Each PageRequestHelper.requestAndBind call takes the fragment, the current ActionResult,
        // a sound id and a numeric raw resource id, and returns the ActionResult passed to the
        // next call. The ids registered are 0 to 14 and 18 to 48, which cover every id that
        // playKeySound callers and voiceHandler use; 15 to 17 are not used anywhere in this class.
        ActionResult actionResult = ActionResult.getInstance();
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 0, 2131755055);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 1, 2131755034);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 2, 2131755054);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 3, 2131755053);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 4, 2131755024);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 5, 2131755023);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 6, 2131755045);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 7, 2131755043);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 8, 2131755020);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 9, 2131755033);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 10, 2131755051);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 11, 2131755026);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 12, 2131755052);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 13, 2131755050);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 14, 2131755025);
        // Registration skips from 14 straight to 18, matching the gap in the ids that the keys and
        // the token map use.
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 18, 2131755017);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 19, 2131755019);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 20, 2131755009);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 21, 2131755040);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 22, 2131755044);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 23, 2131755011);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 24, 2131755013);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 25, 2131755010);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 26, 2131755048);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 27, 2131755012);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 28, 2131755038);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 29, 2131755029);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 30, 2131755030);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 31, 2131755016);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 32, 2131755021);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 33, 2131755027);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 34, 2131755042);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 35, 2131755008);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 36, 2131755015);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 31, 2131755016);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 37, 2131755036);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 38, 2131755022);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 39, 2131755041);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 40, 2131755037);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 41, 2131755039);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 42, 2131755047);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 43, 2131755046);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 44, 2131755028);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 45, 2131755031);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 46, 2131755049);
        actionResult = PageRequestHelper.requestAndBind(this, actionResult, 47, 2131755018);
        // The last registration is made on the ActionResult instance itself, with
        // requireContext(). That call throws if the fragment is detached, so this method has to
        // run while the fragment is attached, as it does from onCreateView and from click
        // handling.
        actionResult.requestAndBind(requireContext(), 48, 2131755032);
    }

    /**
     * Applies input styling and then shows a live preview. The expression becomes 40 sp and the
     * result 17 sp, the device may vibrate, and the expression is evaluated with a new
     * CalculatorEngine.
     */
    public final void restoreDisplayStyle() {
        // The colour resource that applyResultStyle gives to the result text goes to the
        // expression here, and the other way round.
        binding.expressionText.setTextColor(getResources().getColor(2131099726));
        binding.expressionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40.0f);

        ViewUtils.autoFitText(binding.expressionText);
        binding.resultText.setTextColor(getResources().getColor(2131099727));
        binding.resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        // Vibration comes before evaluation, so a key press vibrates even when evaluation returns
        // early or fails.
        vibrateIfEnabled();
        try {
            CalculatorEngine calculator = new CalculatorEngine();
            String arg = binding.expressionText.getText().toString();
            // An empty expression stops here, for example after Clear or after deleting the last
            // character. resultText keeps whatever it showed, which after Clear is already empty.
            if (TextUtils.isEmpty(arg)) {
                return;
            }
            // lastResult takes every preview value, "Error!" and an empty string included. An
            // operator pressed while resultShown is still true can therefore reload a preview
            // value.
            lastResult = calculator.evaluate(arg);
            // resultText changes only for a non-empty value other than "Error!". When the engine
            // reports an error for an unfinished expression such as "5+", the previous preview
            // stays on screen.
            if (!TextUtils.isEmpty(lastResult) && !"Error!".equals(lastResult)) {
                binding.resultText.setText(lastResult);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * The reverse of createSlideOutAnimation: the view starts one full height of its own below its
     * final position and rises into place. The switch branch applies it to the panel being shown.
     */
    public final TranslateAnimation createSlideInAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Matches the slide-out duration so the exchange of panels finishes together.
        animation.setDuration(500);
        return animation;
    }

    /**
     * Plays one registered sound id for a key press when voice playback is on.
     */
    public final void playKeySound(int sound) {
        // Cancelling before the preference check means any key press cuts off the rest of a result
        // readout, even when playback has since been turned off.
        voiceHandler.removeCallbacksAndMessages(null);
        if (PrefsUtil.getBoolean(getActivity(), "key_voice_playback", false)) {
            try {
                // The sound is played at rate 1.0 on the instance returned by getInstance.
                ActionResult soundPlayer = ActionResult.getInstance();
                soundPlayer.playSound(sound, 1.0f);
            } catch (Exception error) {
                error.printStackTrace();
                loadVoiceSounds();
            }
        }
    }
}
