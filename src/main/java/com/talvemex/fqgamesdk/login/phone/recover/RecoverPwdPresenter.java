/*
 * Actions the recovery screen forwards from its three buttons.
 */
package com.talvemex.fqgamesdk.login.phone.recover;

import com.talvemex.fqgamesdk.base.BasePresenter;

public interface RecoverPwdPresenter extends BasePresenter {
    void onNextStep();

    void submitNewPassword();

    void onRequestCode();
}
