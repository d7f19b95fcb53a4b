/*
 * Presenter calls the switch screen makes: show the account list, or log in with one account.
 */
package com.talvemex.fqgamesdk.login.second.select;

import com.talvemex.fqgamesdk.base.BasePresenter;
import com.talvemex.fqgamesdk.bean.AccountInfo;

public interface AccountSwitchCallback extends BasePresenter {
    void showAccountList();
    void loginWithAccount(AccountInfo accountInfo);
}
