/*
 * Drives the bind flow between a BindPhoneView and a BindPhoneApi. Each operation first reads and
 * validates input from the view, and stops with a toast at the first failure. It then sends the
 * request with an observer that maps the response head's code to a message. Only onNext and
 * onError act; the Disposable is not kept.
 */
package com.talvemex.fqgamesdk.login.phone.bind;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.utils.AppUtils;

import org.json.JSONObject;

import io.reactivex.Observer;

/**
 * 绑定手机的业务
 */
public class BindPhonePresenterImpl implements BindPhonePresenter{



    private BindPhoneView view;
    private BindPhoneApi api;

    public BindPhonePresenterImpl(BindPhoneView view, BindPhoneApi api) {
        this.view = view;
        this.api = api;
        // Registers itself with the view, so constructing this object is what connects the
        // fragment to it.
        this.view.attachPresenter(this);
    }

    @Override
    public void submitBind(String uid) {
        // The phone is checked before the code, so when both are bad only the phone-number message
        // appears.
        String phone = view.getPhoneNumber();
        //格式验证
        if(!AppUtils.isValidPhoneNumber(phone)){
            view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_the_correct_phone_number","string")));
            return;
        }
        String code = view.getVerificationCode();
        // An empty code, including one that was only spaces before the view trimmed it, stops here
        // and no request is sent.
        if(TextUtils.isEmpty(code)){
            view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_verification_code","string")));
            return;
        }

        // The request is sent only after both checks pass. The uid comes from the caller.
        api.bindPhone(uid, phone, code, new Observer<ResultContent<JSONObject>>() {
            @Override
            public void onNext(ResultContent<JSONObject> jsonObjectResultContent) {
                String respCode = jsonObjectResultContent.getHead().getResponseCode();
                // A code outside the four listed cases produces no toast and leaves the screen as
                // it is.
                switch (respCode){
                    case "00000":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("bind_phone_succcess","string")));
                        // Only this case closes the view, which finishes the host activity.
                        view.closeView();
                        break;
                    case "30017":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_error","string")));
                        break;
                    case "30018":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_expired","string")));
                        break;
                    case "30044":
                        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("phone_occupied","string")));
                        break;
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Every error delivered to the observer shows the same bind-failure message, and
                // the screen stays open.
                view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("bind_phone_faild","string")));
            }
        });


    }



    @Override
    public void sendCode() {
        String phone = view.getPhoneNumber();
        //格式验证
        if(!AppUtils.isValidPhoneNumber(phone)){
            view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_the_correct_phone_number","string")));
            return;
        }
        // The countdown starts before the request, so the code button stays locked for the full
        // period whatever the outcome, including onError.
        view.startCountDown();
        api.sendVerificationCode(phone, new Observer<ResultContent<JSONObject>>() {
            @Override
            public void onNext(ResultContent<JSONObject> jsonObjectResultContent) {
                String respCode = jsonObjectResultContent.getHead().getResponseCode();
                // As in submitBind, unlisted codes are ignored. No case here closes the view.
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

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors reuse the send-error message that the 30015 case shows.
                view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_send_error", "string")));
            }
        });
    }


}
