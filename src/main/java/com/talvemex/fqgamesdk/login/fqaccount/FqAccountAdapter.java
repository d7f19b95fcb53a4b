/*
 * Backs the saved-account drop-down list: each row is inflated from the item_fq_account layout and
 * bound to one account string, and a tap on a row is passed back as that row's position through
 * the listener handed to every view holder.
 */
package com.talvemex.fqgamesdk.login.fqaccount;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvemex.fqgamesdk.utils.AppUtils;

import java.util.List;

public class FqAccountAdapter extends RecyclerView.Adapter<FqAccountViewHolder> {

    private List<String> accountList;
    private OnAccountClickListener listener;

    /**
     * Keeps the given list by reference, so the rows follow that list; it must not be null because
     * the item count reads its size directly.
     */
    public FqAccountAdapter(List<String> accountList, OnAccountClickListener listener) {
        this.accountList = accountList;
        this.listener = listener;
    }

    @Override
    public FqAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FqAccountViewHolder(LayoutInflater.from(AppUtils.getContext()).inflate(
                AppUtils.getResourceId("item_fq_account", "layout"), parent, false),
                listener);
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }

    @Override
    public void onBindViewHolder(FqAccountViewHolder holder, int position) {
        holder.bind(accountList.get(position), position);
    }

    interface OnAccountClickListener {
        void onItemClick(int position);
    }
}
