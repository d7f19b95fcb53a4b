/*
 * Shows a confirm/cancel screen for switching accounts. Confirm logs the player out through
 * FqGameHandler and closes the screen; cancel or the back key just closes it. onCreate sets the
 * layout before initViews looks up both text views by resource name.
 */
package com.talvemex.fqgamesdk.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvemex.fqgamesdk.utils.AppUtils;

public class FqDialogActivityForSwitchAccount extends Activity implements View.OnClickListener {

    protected TextView confirmTv;
    protected TextView cancelTv;

    public void initViews() {
        confirmTv = findViewById(AppUtils.getResourceId("fq_co_dialog_confirm_tv", "id"));
        cancelTv = findViewById(AppUtils.getResourceId("fq_co_dialog_cancel_tv", "id"));
        confirmTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by resolving the resource ids again rather than by comparing with the
        // stored views, and any other view is ignored.
        if (view.getId() == AppUtils.getResourceId("fq_co_dialog_confirm_tv", "id")) {
            FqGameHandler.logout();
            this.finish();
        } else if (view.getId() == AppUtils.getResourceId("fq_co_dialog_cancel_tv", "id")) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.getLayoutId("fq_dialog_activity_for_switch_account"));
        initViews();
    }
}
