/*
 * Validates the recovery screen's input and drives its requests. onNextStep checks the phone and
 * code locally, caches both, and only then lets the view switch to the reset step.
 * submitNewPassword later sends those cached values with a digest of the new password.
 * onRequestCode checks the phone, starts the view's countdown and asks for an SMS code. Each
 * server answer carries a response code in its head, which is mapped to a toast message.
 */
package com.talvemex.fqgamesdk.login.phone.recover;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.Md5Util;

import org.json.JSONObject;

import io.reactivex.Observer;

public class RecoverPwdPresenterImpl implements RecoverPwdPresenter {

    private RecoverPwdView recoverPwdView;
    private RecoverPwdRepository recoverPwdRepository;
    /**
     * Written by onNextStep and read by submitNewPassword, so finishing depends on next step
     * having run first. The phone is stored before it is validated.
     */
    private String phoneNum, code;

    public RecoverPwdPresenterImpl(RecoverPwdView recoverPwdView, RecoverPwdRepository recoverPwdRepository) {
        this.recoverPwdView = recoverPwdView;
        this.recoverPwdRepository = recoverPwdRepository;
        // The presenter registers itself with the view at construction, so the view must exist
        // before any click reaches this presenter.
        recoverPwdView.setPresenter(this);
    }

    @Override
    public void onNextStep() {
        String phone = recoverPwdView.getPhoneNum();
        this.phoneNum = phone;
        if (!AppUtils.isValidPhoneNumber(phone)) {
            recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_the_correct_phone_number", "string")));
            return;
        }
        String code = recoverPwdView.getVerificationCode();
        this.code = code;
        if (TextUtils.isEmpty(code)) {
            recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_verification_code", "string")));
            return;
        }
        // Here the code is only checked for being non-empty; the server decides whether it is
        // correct when the password is submitted.
        recoverPwdView.showResetPwdStep();
    }

    @Override
    public void submitNewPassword() {
        String newPwd = recoverPwdView.getNewPwd();
        // The trimmed length is checked against pwd_min_length. With a minimum of 6, a
        // five-character password is rejected and no request is sent.
        if (newPwd.length() < AppUtils.getIntResource(AppUtils.getResourceId("pwd_min_length", "integer"))) {
            recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("pwd_length", "string")));
            return;
        }
        // The password is replaced by its Md5Util.md5 digest before it leaves the device.
        newPwd = Md5Util.md5(newPwd);
        recoverPwdRepository.recoverPwd(phoneNum, code, newPwd, new Observer<ResultContent<JSONObject>>() {
            @Override
            public void onNext(ResultContent<JSONObject> result) {
                String responseCode = result.getHead().getResponseCode();
                // A response code that matches no case shows no toast.
                switch (responseCode) {
                    case "00000":
                        //找回密码成功
                        recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("recover_pwd_successs", "string")));
                        break;
                    case "30045":
                        //该电话号码不存在
                        recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("phone_num_no_exist", "string")));
                        break;
                    case "30017":
                        //验证码错误
                        recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_error", "string")));
                        break;
                    case "30018":
                        //验证码过期
                        recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_expired", "string")));
                        break;
                    case "30020":
                        //找回密码失败
                        recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("recover_pwd_fail", "string")));
                        break;
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            // Network or parsing failures show the same message as the server's failure code.
            @Override
            public void onError(Throwable e) {
                recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("recover_pwd_fail", "string")));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onRequestCode() {
        String phone = recoverPwdView.getPhoneNum();
        if (!AppUtils.isValidPhoneNumber(phone)) {
            recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_the_correct_phone_number", "string")));
            return;
        }
        // The countdown starts before the request is sent, so the button stays locked for the full
        // period even if sending fails.
        recoverPwdView.startCountDown();
        recoverPwdRepository.sendVerificationCode(phone, new Observer<ResultContent<JSONObject>>() {
            @Override
            public void onNext(ResultContent<JSONObject> result) {
                String responseCode = result.getHead().getResponseCode();
                switch (responseCode) {
                    case "00000":
                        //验证码已发送!
                        recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_sent", "string")));
                        break;
                    case "30014":
                        //验证类型有误!
                        recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verify_type_error", "string")));
                        break;
                    case "30015":
                        recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_send_error", "string")));
                        break;
                    case "30016":
                        recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_exist", "string")));
                        break;
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            // Transport errors reuse the message shown for a send failure.
            @Override
            public void onError(Throwable e) {
                recoverPwdView.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_send_error", "string")));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
