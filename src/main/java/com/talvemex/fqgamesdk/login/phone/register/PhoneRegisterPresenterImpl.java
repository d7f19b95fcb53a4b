/*
 * Runs the phone code login screen in three steps: requestVerificationCode starts the view's
 * countdown and asks the model to send a code, submitLogin rejects an empty code or shows the
 * logging-in dialog, and loginByPhone sends number and code through the model. Both requests reply
 * through RxJava Observers whose onNext switches on the head's response code. On success the token
 * goes to KeyConfig.loginToken, the account is saved, FqGameHandler.loginCallback gets a LoginInfo
 * and the activity is finished; every other outcome ends with a toast and the dialog hidden. The
 * view and model are set once and shared by all callbacks.
 */
package com.talvemex.fqgamesdk.login.phone.register;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.utils.AdjustTracker;
import com.talvemex.fqgamesdk.utils.AppUtils;

import org.json.JSONObject;

import io.reactivex.Observer;

/**
 * Drives phone code login. It requests the code, checks the input and maps server response codes
 * to toasts.
 */
public class PhoneRegisterPresenterImpl implements PhoneRegisterPresenter {

    /**
     * Screen this presenter reads the code from and drives; fixed at construction.
     */
    private PhoneRegisterView view;
    /**
     * Sends the code request and the login, and saves the account.
     */
    private PhoneRegisterModel model;

    public PhoneRegisterPresenterImpl(PhoneRegisterView view, PhoneRegisterModel model) {
        this.view = view;
        this.model = model;
        // Registers itself with the view, so the view's presenter is set once this constructor
        // returns.
        this.view.setPresenter(this);
    }

    /**
     * Does not itself check for an empty code; that check happens only in submitLogin, before the
     * dialog is shown.
     */
    @Override
    public void loginByPhone(final String phoneNumber) {
        // Read when the delayed task runs, not when login was tapped, so edits made during the
        // delay are sent.
        final String verificationCode = view.getVerificationCode();
        // The login type is chosen inside the model, so only number and code are passed.
        model.requestLogin(phoneNumber, verificationCode, new Observer<ResultContent<ResultLoginBody>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultContent<ResultLoginBody> resultLoginBodyResultContent) {
                // Response codes are compared as strings. "00000" means success, and each listed
                // failure closes the dialog after its toast; any other code shows login failed.
                switch (resultLoginBodyResultContent.getHead().getResponseCode()) {
                    // This is the only code that saves anything or finishes the activity.
                    case "00000":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("login_success", "string")));
                        // Passes the number given to loginByPhone; the body supplies uid, token,
                        // pwd, phone and whitelist flag.
                        onLoginSuccess(phoneNumber, resultLoginBodyResultContent.getBody());
                        // onLoginSuccess has already hidden the dialog, and the view skips
                        // dismissing a dialog that is no longer showing.
                        view.hideLoggingInDialog();
                        // Finishing comes last, after the login callback has run.
                        view.finishActivity();
                        break;
                    // Each failure case toasts first and then hides the dialog.
                    case "30001":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("phone_num_or_pwd_error", "string")));
                        view.hideLoggingInDialog();
                        break;
                    case "30002":
                        // The closed-account text is formatted with the two KeyConfig values as
                        // its arguments.
                        String msg = AppUtils.getFormattedString(
                                AppUtils.getResourceId("your_account_has_been_closed", "string"),
                                KeyConfig.customerServiceName,
                                KeyConfig.customerServiceContact
                        );
                        view.showToast(msg);
                        view.hideLoggingInDialog();
                        break;
                    case "30003":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("account_not_exist", "string")));
                        view.hideLoggingInDialog();
                        break;
                    case "30010":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("request_params_error", "string")));
                        view.hideLoggingInDialog();
                        break;
                    case "30013":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("signature_error", "string")));
                        view.hideLoggingInDialog();
                        break;
                    case "30017":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_error", "string")));
                        view.hideLoggingInDialog();
                        break;
                    case "30018":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_expired", "string")));
                        view.hideLoggingInDialog();
                        break;
                    case "30021":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("login_type_exception", "string")));
                        view.hideLoggingInDialog();
                        break;
                    case "30045":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("phone_num_no_exist", "string")));
                        view.hideLoggingInDialog();
                        break;
                    default:
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                        view.hideLoggingInDialog();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any transport failure is reported as a network problem and closes the dialog.
                view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("login_fail_please_check_network", "string")));
                view.hideLoggingInDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void submitLogin() {
        // Only the emptiness check happens here. The server judges the code itself.
        if (TextUtils.isEmpty(view.getVerificationCode())) {
            view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_verification_code", "string")));
            // The early return skips the dialog, so nothing further happens on an empty code.
            return;
        }

        // The dialog schedules loginByPhone itself after its delay.
        view.showLoggingInDialog();
    }

    /**
     * The code request always uses the phone-login purpose that the model reads from resources.
     */
    @Override
    public void requestVerificationCode(final String phoneNumber) {
        // The countdown starts before the request is sent and does not depend on its outcome.
        view.startCountDown();
        // Subscription and completion are ignored; the Disposable is not stored, so the request
        // cannot be cancelled from here.
        model.requestVerificationCode(phoneNumber, new Observer<ResultContent<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultContent<JSONObject> jsonObjectResultContent) {
                // Other codes show nothing; a transport error below says the code was not sent.
                switch (jsonObjectResultContent.getHead().getResponseCode()) {
                    // Only this code reports a sent code; the countdown is already running either
                    // way.
                    case "00000":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_sent", "string")));
                        break;
                    case "30014":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verify_type_error", "string")));
                        break;
                    case "30015":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_send_error", "string")));
                        break;
                    case "30016":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_exist", "string")));
                        break;
                    default:
                        break;
                }
            }

            // Shows the same toast as reply code 30015.
            @Override
            public void onError(Throwable e) {
                view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_send_error", "string")));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 登录成功的后续操作
     *
     * @param telNum
     * @param body
     */
    private void onLoginSuccess(String telNum, ResultLoginBody body) {
        // The token is stored in KeyConfig.loginToken before the account is saved and the callback
        // runs.
        AdjustTracker.trackRegister();
        // The token is overwritten on every successful login, replacing any earlier value.
        // AdjustTracker.trackRegister above fires on every success through this presenter. Unlike
        // the password screen, the pwd saved next is the one the server returns in the body, not
        // anything typed here.
        KeyConfig.loginToken = body.getToken();
        // The number is saved as the account, with the check-token login type and the returned
        // phone.
        model.saveAccount(body.getUid(), telNum, body.getPwd(), body.getToken(), AppUtils.getStringResource(AppUtils.getResourceId("login_type_check_token", "string")), body.getPhone(), body.isWhiteList());
        // Hides the dialog before the callback, so the game's handler runs with the dialog already
        // closed.
        view.hideLoggingInDialog();
        // The callback receives only uid, token and whitelist flag.
        LoginInfo loginInfo = new LoginInfo(body.getUid(), body.getToken(), body.isWhiteList());
        // Without a registered callback, loginAccount stays unset and no one is notified.
        if (FqGameHandler.loginCallback != null) {
            // Set just before the callback, so the number is available to it.
            KeyConfig.loginAccount = telNum;
            // This is the last step of onLoginSuccess; onNext then hides the dialog again and
            // finishes the activity.
            FqGameHandler.loginCallback.onSuccess(loginInfo);
        }
    }

}
