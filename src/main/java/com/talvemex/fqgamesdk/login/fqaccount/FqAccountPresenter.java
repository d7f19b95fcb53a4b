/*
 * Two-step contract: submit checks the form input, and authenticate sends it.
 */
package com.talvemex.fqgamesdk.login.fqaccount;

import com.talvemex.fqgamesdk.base.BasePresenter;

public interface FqAccountPresenter extends BasePresenter {

    void authenticate(boolean isLogin);

    void submit(boolean isLogin);
}
