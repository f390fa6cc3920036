/*
 * Shows a full-screen splash layout, then after one second opens MainActivity with the launching
 * intent's extras and finishes. onCreate queues a delayed message on jumpHandler. handleMessage
 * performs the jump at most once, guarded by jumped, and onDestroy drops any pending message.
 */
package com.ralveria.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Set after the first jump, so a second message with what 1 cannot start MainActivity again.
     */
    public boolean jumped = false;

    @SuppressLint("HandlerLeak")
    public final Handler jumpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && !jumped) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // Extras are copied only when present, so MainActivity gets the same extras the
                // splash was launched with.
                if (SplashActivity.this.getIntent().getExtras() != null) {
                    intent.putExtras(SplashActivity.this.getIntent().getExtras());
                }
                startActivity(intent);
                SplashActivity.this.finish();
                jumped = true;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492903);
        Window window = getWindow();
        // Lays the content out under the status bar and hides the navigation bar; sticky immersive
        // mode shows the bars only briefly after a swipe.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
        jumpHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all messages stops a delayed jump from starting MainActivity after the splash
        // is gone.
        jumpHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed by returning true, so the back key does not close the splash;
        // other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
