/*
 * Builds its layout in code: a spinner above a button, stacked vertically. Back presses and
 * outside touches are disabled, so clicking the button is the only way to close it.
 */
package com.talvemex.fqgamesdk.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talvemex.fqgamesdk.utils.AppUtils;

/**
 * Shown while a login waits to start. Its button withdraws the login: the dialog closes and the
 * listener is told, so the caller can drop the pending login.
 */
public class LoggingInDialog extends Dialog {

    public LoggingInDialog(Context context, final OnSwitchAccountListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(new ProgressBar(context));
        Button switchButton = new Button(context);
        // The label is found by resource name. If the game has no switch_account string, the id is
        // 0 and the button has no text.
        int label = AppUtils.getResourceId("switch_account", "string");
        if (label != 0) {
            switchButton.setText(label);
        }
        switchButton.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed. A null listener would throw here when the button is clicked.
            dismiss();
            listener.onClick(LoggingInDialog.this);
        });
        content.addView(switchButton);
        setContentView(content);
        setCancelable(false);
    }

    public interface OnSwitchAccountListener {
        void onClick(LoggingInDialog dialog);
    }
}
