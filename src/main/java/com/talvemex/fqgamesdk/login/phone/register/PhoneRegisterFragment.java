/*
 * Shows the phone number being logged in, lets the user request an SMS code and submit a login,
 * and displays the presenter's results on screen. onCreateView reads the phone number from the
 * fragment arguments, inflates the layout and binds the views. onActivityCreated then fills in the
 * title and number text. Button clicks go to the presenter, which calls back into this view to
 * start the resend countdown, read the typed code, show toasts, show or hide the logging-in
 * dialog, or close the activity. setPresenter must run before any click or delayed task, because
 * presenter is used without a null check.
 */
package com.talvemex.fqgamesdk.login.phone.register;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.talvemex.fqgamesdk.view.LoggingInDialog;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Phone verification-code login screen. It is the view side of PhoneRegisterPresenter, which is
 * handed in through setPresenter.
 */
public class PhoneRegisterFragment extends BaseFragment
        implements PhoneRegisterView, View.OnClickListener {

    /**
     * Set only through setPresenter. Both click branches and the delayed login task call it
     * directly.
     */
    private PhoneRegisterPresenter presenter;

    /**
     * Read from the arguments under the key named by the key_phone_num string resource. It stays
     * null when there are no arguments.
     */
    private String phoneNumber;

    private TextView titleTextView;  // 标题
    private TextView phoneNumTextView;  // 展示手机号码
    private Button getCodeButton;  // 获取验证码
    private View splitLineView;  // 分割线
    private Button loginButton;  // 登录
    private EditText verificationCodeEditText;  // 输入验证码

    private LoggingInDialog loggingInDialog;

    /**
     * Replaced on each startCountDown and kept so onDestroyView can cancel a countdown that is
     * still running.
     */
    private CountDownTimer countDownTimer;

    public static PhoneRegisterFragment newInstance() {
        return new PhoneRegisterFragment();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the superclass extras unchanged.
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * 显示登录中对话框后延时执行登录请求的任务
     * 等待时间取自资源 delayed_login_duration
     */
    private Runnable delayedLoginTask = new Runnable() {
        @Override
        public void run() {
            presenter.loginByPhone(phoneNumber);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleTextView.setText(AppUtils.getResourceId("verification_login", "string"));
        // If phoneNumber is null, string concatenation puts the text null after the label.
        phoneNumTextView.setText(AppUtils.getStringResource(AppUtils.getResourceId("the_account_number_to_be_logged_in", "string")) + phoneNumber);
    }

    @Override
    public void onClick(View v) {
        // View ids are resolved by resource name at run time, so the clicked id is compared with
        // those lookups rather than with constants.
        if (v.getId() == AppUtils.getResourceId("get_verification_code_btn", "id")) {
            presenter.requestVerificationCode(phoneNumber);
        } else if (v.getId() == AppUtils.getResourceId("login_btn", "id")) {
            // The code is not passed here. The view exposes it through getVerificationCode.
            presenter.submitLogin();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null)
            phoneNumber = bundle.getString(AppUtils.getStringResource(AppUtils.getResourceId("key_phone_num", "string")));

        View view = inflater.inflate(AppUtils.getResourceId("fragment_phone_register", "layout"), container, false);
        view.setOnTouchListener(this);

        bindViews(view);

        return view;
    }

    @Override
    public void showLoggingInDialog() {
        loggingInDialog = new LoggingInDialog(activity, new LoggingInDialog.OnSwitchAccountListener() {
            @Override
            public void onClick(LoggingInDialog loggingInDialog) {
                // The pending login is removed before cancelLogin, so it cannot fire after the
                // user leaves the dialog.
                handler.removeCallbacks(delayedLoginTask);
                cancelLogin();
            }
        });
        loggingInDialog.show();
        hideKeyboard();
        // The login request is posted with the delay after the dialog appears, which leaves the
        // dialog's button time to remove it.
        handler.postDelayed(delayedLoginTask, AppUtils.getIntResource(AppUtils.getResourceId("delayed_login_duration", "integer")));
    }

    @Override
    public void hideLoggingInDialog() {
        if (loggingInDialog != null && loggingInDialog.isShowing())
            loggingInDialog.dismiss();
        // cancelLogin runs even when the dialog was never shown or was already dismissed.
        cancelLogin();
    }

    @Override
    public String getVerificationCode() {
        // Surrounding whitespace is trimmed, so input made only of spaces yields an empty string.
        return verificationCodeEditText.getText().toString().trim();
    }

    @Override
    public void startCountDown() {
        splitLineView.setVisibility(View.VISIBLE);
        // Disabling the button blocks further code requests until onFinish re-enables it.
        getCodeButton.setEnabled(false);
        getCodeButton.setTextColor(Color.BLACK);
        getCodeButton.setBackgroundColor(Color.WHITE);
        getCodeButton.setText(AppUtils.getIntResource(AppUtils.getResourceId("sms_count_down", "integer")) + "");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getCodeButton.getLayoutParams();
        // The width from before resizing is captured here so onFinish can put it back.
        final int originalWidth = layoutParams.width;
        layoutParams.width = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("btn_count_down_width", "dimen"));
        getCodeButton.requestLayout();
        countDownTimer = new CountDownTimer(
                AppUtils.getIntResource(AppUtils.getResourceId("sms_count_down", "integer")) * 1000,
                1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the seconds. For example, with sms_count_down at 60
                // the timer spans 60000 ms, and a tick at 59400 ms shows 59.
                getCodeButton.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // Undoes each change startCountDown made: enabled state, width, colours, label and
                // divider visibility.
                resetCountDownButton(originalWidth);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown updates this view's button, so it ends with the view.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private void bindViews(View rootView) {
        titleTextView = rootView.findViewById(AppUtils.getResourceId("title_tv", "id"));
        phoneNumTextView = rootView.findViewById(AppUtils.getResourceId("phone_num_tv", "id"));
        getCodeButton = rootView.findViewById(AppUtils.getResourceId("get_verification_code_btn", "id"));
        splitLineView = rootView.findViewById(AppUtils.getResourceId("split_line_view", "id"));
        loginButton = rootView.findViewById(AppUtils.getResourceId("login_btn", "id"));
        verificationCodeEditText = rootView.findViewById(AppUtils.getResourceId("verification_code_et", "id"));

        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void setPresenter(PhoneRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    private void resetCountDownButton(int originalWidth) {
        getCodeButton.setEnabled(true);
        ((LinearLayout.LayoutParams) getCodeButton.getLayoutParams()).width = originalWidth;
        getCodeButton.setBackgroundColor(AppUtils.getColor(AppUtils.getResourceId("orange", "color")));
        getCodeButton.setTextColor(Color.WHITE);
        getCodeButton.requestLayout();
        // Replaces the last countdown number with the normal label text.
        getCodeButton.setText(AppUtils.getStringResource(AppUtils.getResourceId("get_verification_code", "string")));
        splitLineView.setVisibility(View.GONE);
    }

}
