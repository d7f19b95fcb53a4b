package com.talvemex.fqgamesdk.login.second.select;

import androidx.recyclerview.widget.i_2;

/**
 * Holds only the AccountItem marker type, which declares no members.
 */
public class AccountAdapter extends i_2.h_2<Object> {
    interface AccountItem {

    }

}
