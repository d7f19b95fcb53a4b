/*
 * Abstract DiffUtil item callback holding an empty AccountItem marker interface.
 */
package com.talvemex.fqgamesdk.login.second.select;

import androidx.recyclerview.widget.DiffUtil;

public abstract class AccountAdapter extends DiffUtil.ItemCallback<Object> {
    interface AccountItem {

    }

}
