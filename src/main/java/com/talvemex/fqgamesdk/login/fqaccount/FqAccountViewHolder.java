/*
 * Shows one saved account in the drop-down and reports taps by the position it was last bound to.
 */
package com.talvemex.fqgamesdk.login.fqaccount;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvemex.fqgamesdk.utils.AppUtils;

public class FqAccountViewHolder extends RecyclerView.ViewHolder {

    private TextView accountTv;
    private int position;
    private FqAccountAdapter.OnAccountClickListener listener;

    public FqAccountViewHolder(View itemView, FqAccountAdapter.OnAccountClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the field set by bind and is read at click time, so a recycled
                // holder reports its latest row.
                FqAccountViewHolder.this.listener.onItemClick(position);
            }
        });
        // The row's text view is found once here and reused on every bind.
        accountTv = itemView.findViewById(AppUtils.getResourceId("fq_account_tv", "id"));
    }

    public void bind(String account, int position) {
        this.position = position;
        accountTv.setText(account);
    }
}
