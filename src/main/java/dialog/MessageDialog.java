/*
 * Shows the dialog_message layout in a title-less, transparent window and routes the agree and
 * disagree clicks to buttonListener; the dialog does not dismiss itself, so the listener or caller
 * must.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralveria.R;

/**
 * A dialog with a message and two buttons, agree and disagree; each button tells the listener.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

    public interface ButtonListener {
        void onAgree();

        void onDisagree();
    }

    public final TextView messageView;
    public ButtonListener buttonListener;

    public MessageDialog(Context context) {
        super(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_message);
        messageView = findViewById(R.id.message_dialog_text);
        findViewById(R.id.message_dialog_agree).setOnClickListener(this);
        findViewById(R.id.message_dialog_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (buttonListener == null) {
            return;
        }
        if (v.getId() == R.id.message_dialog_agree) {
            buttonListener.onAgree();
        } else {
            // Only the two buttons have this listener, so any id other than agree counts as
            // disagree.
            buttonListener.onDisagree();
        }
    }
}
