package app.ui.listeners;

import android.os.Build;
import android.os.LocaleList;
import android.view.View;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.ralveria.R;

import java.util.Locale;

/**
 * Holds static helpers; the instance method only adjusts this activity's own window.
 */
public class TraditionalChineseActivity extends AppCompatActivity {
    public static String toTraditionalIfNeeded(String str) {
        // On API 24+ the first entry of the user's locale list is used, otherwise the single
        // default locale.
        String locale = (Build.VERSION.SDK_INT >= 24 ? LocaleList.getDefault().get(0) : Locale.getDefault()).toString();
        // Convert only for Traditional Chinese locales
        if (locale.contains("Hant") || locale.contains("TW") || locale.contains("HK") || locale.contains("MO")) {
            try {
                str = ZhConverterUtil.toTraditional(str);
                // These replacements run after the conversion, so they win over its output for these
                // two characters.
                if (str.contains("醜")) str = str.replaceAll("醜", "丑");
                if (str.contains("周")) str = str.replaceAll("周", "週");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    public void applyLightStatusBar() {
        // The light status bar flag needs API 23. Setting it replaces every other
        // system UI flag on the decor view.
        if (Build.VERSION.SDK_INT >= 23) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        else getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
    }
}
