/*
 * Presenter for the phone entry screen: it holds the view and model, validates the number the view
 * returns, and for a valid number asks the model whether it is registered, turning the server
 * reply into navigation or a toast.
 */
package com.talvemex.fqgamesdk.login.phone;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.talvemex.fqgamesdk.bean.result.ResultCheckUserPhoneBody;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.utils.AppUtils;

import io.reactivex.Observer;

/**
 * 总要中介者类，完成业务逻辑.
 *
 */

public class PhoneLoginPresenterImpl implements PhoneLoginPresenter {

  private PhoneLoginModel model;
  private PhoneLoginView view;

  public PhoneLoginPresenterImpl(PhoneLoginView view, PhoneLoginModel model) {
    this.model = model;
    this.view = view;

    // Constructing the presenter attaches it to the view, so callers never need to call
    // setPresenter themselves.
    view.setPresenter(this);
  }

  @Override
  public void onNextStep() {

    String phoneNumber = view.getPhoneNumber();
    // Checks run in order, empty first and then format; the view trims its input, so spaces alone
    // count as empty, and either failure shows a toast and sends no request.
    if (TextUtils.isEmpty(phoneNumber)) {
      view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("phone_number_can_not_be_empty", "string")));
      return;
    }
    if (!AppUtils.isValidPhoneNumber(phoneNumber)) {
      view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_the_correct_phone_number", "string")));
      return;
    }

    model.checkUserPhone(phoneNumber,  new Observer<ResultContent<ResultCheckUserPhoneBody>>() {
      @Override public void onNext(ResultContent<ResultCheckUserPhoneBody> result) {
        // Only these two response codes are handled; any other code produces no navigation and no
        // message.
        switch (result.getHead().getResponseCode()) {
            case "00000":
              // The status is compared against the value_true string resource; any other value,
              // null included, is treated as unregistered and leads to registration.
              if (AppUtils.getStringResource(AppUtils.getResourceId("value_true", "string"))
                  .equals(result.getBody().getStatus())) {
//                        已注册
                view.navigateToLoginAgain(phoneNumber);
              } else {
//                        未注册
                view.navigateToRegister(phoneNumber);
              }
              break;
            case "30010":
              view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("request_params_error", "string")));
              break;
          }
      }

      @Override public void onSubscribe(Disposable disposable) {
      }

      // Request failures arrive here rather than in onNext and show the network toast.
      @Override public void onError(Throwable e) {
        view.showToast(AppUtils.getStringResource(AppUtils.getResourceId("login_fail_please_check_network", "string")));
      }

      @Override public void onComplete() {
      }
    });

  }
}
