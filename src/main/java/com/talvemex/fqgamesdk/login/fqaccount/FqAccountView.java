/*
 * What the presenter needs from the form: its inputs, the loading state, messages and closing.
 */
package com.talvemex.fqgamesdk.login.fqaccount;

import com.talvemex.fqgamesdk.base.BaseView;

public interface FqAccountView extends BaseView<FqAccountPresenter> {

    String getAccount();

    String getPassword();

    void showLoggingIn();

    void hideLoggingIn();

    void closeView();

    void showMessage(String message);


}
