/*
 * Handles a dialog button press in one of two ways, chosen by which constructor built it. Kind 0,
 * built with the calculator history screen, asks LitePal to delete stored history items and then
 * empties that screen's adapter. Kind 1, built with any Context, copies a fixed text to the
 * clipboard and shows a toast. It then tries to open another app's launcher screen and dismisses
 * the dialog.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.ui.adapter.ExpandableHistoryAdapter;

import com.ralveria.bean.CalculatorHistoryItem;
import com.ralveria.ui.activity.CalculatorHistoryActivity;

import java.util.ArrayList;

import org.litepal.LitePal;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(CalculatorHistoryActivity calculatorHistoryActivity) {
        this.kind = 0;
        this.target = calculatorHistoryActivity;
    }

    public DialogClickHandler(Context context) {
        this.kind = 1;
        this.target = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any kind other than 0 takes the default branch, which treats target as a plain Context.
        switch (this.kind) {
            case 0:
                CalculatorHistoryActivity calculatorHistoryActivity = (CalculatorHistoryActivity) this.target;
                LitePal.deleteAll(CalculatorHistoryItem.class, new String[]{""});
                ExpandableHistoryAdapter expandableHistoryAdapter = calculatorHistoryActivity.historyAdapter;
                // Both lists are replaced rather than cleared, and the adapter must be notified
                // afterwards or the list keeps drawing the old rows.
                expandableHistoryAdapter.groups = new ArrayList<>();
                expandableHistoryAdapter.children = new ArrayList<>();
                calculatorHistoryActivity.historyAdapter.notifyDataSetChanged();
                return;
            default:
                Context context = (Context) this.target;
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "democontact001"));
                if (clipboardManager.hasPrimaryClip()) {
                    clipboardManager.getPrimaryClip().getItemAt(0).getText();
                }
                Toast.makeText(context, "已复制微信号，打开微信添加客服", Toast.LENGTH_SHORT).show();
                // If the target app is not installed, startActivity throws; the catch prints the
                // error, so the dialog is still dismissed below.
                try {
                    Intent intent = new Intent();
                    // An explicit package and activity class sends the launch to that one app
                    // rather than to a chooser.
                    ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    // FLAG_ACTIVITY_NEW_TASK is required when the Context is
                    // not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
