/*
 * Runs a phone login screen that supports both password and verification-code modes. The view
 * forwards clicks here: onGetCodeClick starts the countdown and asks the model for a code,
 * onLoginClick checks the active mode's field and shows the logging-in dialog, and doLogin builds
 * the credential and login type and calls model.login. Replies arrive in RxJava Observers whose
 * onNext switches on the head's response code to pick a toast. On success the account is saved,
 * KeyConfig is updated, FqGameHandler.loginCallback is notified and the host activity is closed.
 * The mode is not stored, so each call gets isPwdLoginMode.
 */
package com.talvemex.fqgamesdk.login.phone.again;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.utils.Md5Util;
import com.talvemex.fqgamesdk.utils.AppUtils;

import org.json.JSONObject;

import io.reactivex.Observer;

/**
 * 手机号码登录的业务
 **/
public class PhoneLoginAgainPresenterImpl implements PhoneLoginAgainPresenter {

    /**
     * Does the code request, the login and the account save; it is set once and used from every
     * callback.
     */
    private PhoneLoginAgainModel model;
    /**
     * All toasts, dialogs and closing go through this view.
     */
    private PhoneLoginAgainView view;

    public PhoneLoginAgainPresenterImpl(PhoneLoginAgainModel model, PhoneLoginAgainView view) {
        this.model = model;
        this.view = view;
        // Runs after both fields are set, so the view can call back into this presenter as soon as
        // it is attached.
        this.view.attachPresenter(this);
    }

    @Override
    public void onPwdLoginClick() {
        view.showPwdLoginMode();
    }

    @Override
    public void onVerificationLoginClick() {
        view.showVerificationCodeMode();
    }

    @Override
    public void onGetCodeClick(String phoneNumber) {
        // The countdown starts before the request is sent and keeps running whatever the reply.
        view.startCountDown();
        model.sendVerificationCode(phoneNumber, new Observer<ResultContent<JSONObject>>() {

            @Override
            public void onNext(ResultContent<JSONObject> jsonObjectResultContent) {
                String respCode = jsonObjectResultContent.getHead().getResponseCode();
                // Codes other than these four show no toast.
                switch (respCode) {
                    /*处理成功*/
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
                }

            }

            // The Disposable is not kept, so this presenter holds no handle to cancel the request.
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_send_error", "string")));
            }
        });
    }

    /**
     * Checks only the active mode's field, password or code, and ends by showing the dialog; it
     * never calls doLogin itself.
     */
    @Override
    public void onLoginClick(boolean isPwdLoginMode) {

        if (isPwdLoginMode) {
            if (TextUtils.isEmpty(view.getPwd())) {
                view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_the_pwd", "string")));
                return;
            }
        } else {
            if (TextUtils.isEmpty(view.getVerificationCode())) {
                view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_verification_code", "string")));
                return;
            }

        }
        view.showLoggingInDialog();
    }

    /**
     * Reads the password or code from the view at call time. In pwd mode the text passes through
     * Md5Util.md5 before it is sent and later saved; in code mode the code goes out unchanged.
     */
    @Override
    public void doLogin(String phone, boolean isPwdLoginMode) {
        String credential;
        if (isPwdLoginMode) {
            credential = Md5Util.md5(view.getPwd());
        } else {
            credential = view.getVerificationCode();
        }

        // The login type sent is the resource text for the chosen mode.
        String loginType = isPwdLoginMode ?
                AppUtils.getStringResource(AppUtils.getResourceId("login_type_phone_pwd", "string")) :
                AppUtils.getStringResource(AppUtils.getResourceId("login_type_phone_verification_code", "string"));
        // The Observer captures this copy, so the saved credential is exactly the one that was
        // sent.
        String finalCredential = credential;
        model.login(phone,
                credential,
                loginType,
                new Observer<ResultContent<ResultLoginBody>>() {
            @Override
            public void onNext(ResultContent<ResultLoginBody> resultLoginBodyResultContent) {

                String respCode = resultLoginBodyResultContent.getHead().getResponseCode();
                switch (respCode) {
                    /*处理成功*/
                    case "00000":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("login_success", "string")));
                        ResultLoginBody resultBody = resultLoginBodyResultContent.getBody();
                        // Saving and the login callback run before the activity is closed on the
                        // next lines.
                        saveLoginResult(phone, finalCredential,resultBody);
                        view.dismissLoggingInDialog();
                        view.closeHostActivity();
                        break;
                    case "30001":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("phone_num_or_pwd_error", "string")));
                        view.dismissLoggingInDialog();
                        break;
                    case "30002":
                        // This message alone is a format string, filled with the customer service
                        // name and contact from KeyConfig.
                        String str = AppUtils.getFormattedString(AppUtils.getResourceId("your_account_has_been_closed", "string"),
                                KeyConfig.customerServiceName,KeyConfig.customerServiceContact);
                        view.showToast(str);
                        view.dismissLoggingInDialog();
                        break;
                    case "30003":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("account_not_exist", "string")));
                        view.dismissLoggingInDialog();
                        break;
                    case "30010":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("request_params_error", "string")));
                        view.dismissLoggingInDialog();
                        break;
                    case "30013":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("signature_error", "string")));
                        view.dismissLoggingInDialog();
                        break;
                    case "30017":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_error", "string")));
                        view.dismissLoggingInDialog();
                        break;
                    case "30018":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_expired", "string")));
                        view.dismissLoggingInDialog();
                        break;
                    case "30021":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("login_type_exception", "string")));
                        view.dismissLoggingInDialog();
                        break;
                    case "30045":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("phone_num_no_exist", "string")));
                        view.dismissLoggingInDialog();
                        break;
                    // Every unlisted code gets the generic failure toast.
                    default:
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                        view.dismissLoggingInDialog();
                        break;
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }

            // Transport failures never reach the switch; they show the network toast and dismiss
            // the dialog.
            @Override
            public void onError(Throwable e) {
                view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("login_fail_please_check_network", "string")));
                view.dismissLoggingInDialog();
            }
        });
    }

    /**
     * 保存登录成功的数据
     */
    private void saveLoginResult(String phone,String credential,ResultLoginBody resultBody){
        // The token reaches KeyConfig before the account is written and before the callback can
        // read it.
        KeyConfig.loginToken = resultBody.getToken();
        // Saved in saveAccount's order: uid, entered phone, credential, token, login type, phone
        // from the response, whitelist flag. The type stored is the check-token value, not the one
        // used for this login.
        model.saveAccount(resultBody.getUid(),
                phone,
                credential,
                resultBody.getToken(),
                AppUtils.getStringResource(AppUtils.getResourceId("login_type_check_token", "string")),
                resultBody.getPhone(),
                resultBody.isWhiteList());
        // onNext dismisses the dialog again after this returns.
        view.dismissLoggingInDialog();
        // The game side gets only uid, token and whitelist flag; the phone travels via
        // KeyConfig.loginAccount.
        LoginInfo loginInfo = new LoginInfo(resultBody.getUid(), resultBody.getToken(), resultBody.isWhiteList());
        // Without a callback the account is still saved and the token set, but loginAccount is
        // left as it was.
        if (FqGameHandler.loginCallback != null) {
            KeyConfig.loginAccount = phone;
            FqGameHandler.loginCallback.onSuccess(loginInfo);
        }
    }
}
