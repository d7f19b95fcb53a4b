/*
 * An alert dialog whose message is the given error text and whose positive button, labelled with
 * the platform OK string, dismisses it. The caller must still show it.
 */
package com.talvemex.fqgamesdk.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a failure's details with one button that closes it.
 */
public class ErrorTipsDialog extends AlertDialog {

    public ErrorTipsDialog(Context context, String error) {
        super(context);
        setMessage(error);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
