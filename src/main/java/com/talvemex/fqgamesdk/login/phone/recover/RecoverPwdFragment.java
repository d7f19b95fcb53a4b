/*
 * Two-step password recovery screen, built from a layout found by resource name. Step one shows
 * the phone and verification-code fields with a next button. When the presenter accepts them it
 * calls showResetPwdStep, which swaps in the new-password field and the finish button; the back
 * key or onBackPressed returns to step one before leaving the screen. Clicks go straight to the
 * presenter, which reads input back through the getters and answers through showToast,
 * showResetPwdStep and startCountDown. The presenter must be attached with setPresenter before any
 * button is pressed.
 */
package com.talvemex.fqgamesdk.login.phone.recover;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;

public class RecoverPwdFragment extends BaseFragment implements RecoverPwdView, View.OnClickListener {

    private RecoverPwdPresenter recoverPwdPresenter;

    private TextView titleView;
    private Button nextStepView;
    private LinearLayout phoneView;
    private LinearLayout codeView;
    private LinearLayout pwdVIew;
    private Button finishView;
    private EditText phoneEditText;
    private EditText codeEditText;
    private EditText newPwdEditText;
    private Button getCodeView;


    private View splitView;

    private CountDownTimer countDownTimer;

    /**
     * True while step one is shown, and set only by showFirstStep and showResetPwdStep. It decides
     * whether back returns to step one or leaves the screen.
     */
    private boolean isFirstStep;
    /**
     * Optional phone number passed in the arguments, used once to prefill the phone field.
     */
    private String phoneNum;

    public static RecoverPwdFragment newInstance() {
        return new RecoverPwdFragment();
    }

    /**
     * Views are found by resource name through AppUtils, not by generated id constants. All three
     * buttons share this fragment as their click listener.
     */
    private void initViews(View rootView) {
        titleView = rootView.findViewById(AppUtils.getResourceId("title_tv", "id"));
        phoneView = rootView.findViewById(AppUtils.getResourceId("enter_phone_num_ll", "id"));
        codeView = rootView.findViewById(AppUtils.getResourceId("enter_verification_code_ll", "id"));
        pwdVIew = rootView.findViewById(AppUtils.getResourceId("enter_pwd_ll", "id"));
        finishView = rootView.findViewById(AppUtils.getResourceId("finish_btn", "id"));

        phoneEditText = rootView.findViewById(AppUtils.getResourceId("phone_num_et", "id"));
        codeEditText = rootView.findViewById(AppUtils.getResourceId("verification_code_et", "id"));
        newPwdEditText = rootView.findViewById(AppUtils.getResourceId("new_pwd_et", "id"));

        getCodeView = rootView.findViewById(AppUtils.getResourceId("get_verification_code_btn", "id"));
        splitView = rootView.findViewById(AppUtils.getResourceId("split_line_view", "id"));
        nextStepView = rootView.findViewById(AppUtils.getResourceId("next_step_btn", "id"));
        nextStepView.setOnClickListener(this);
        finishView.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The argument key is itself read from a string resource, so the caller must build the
            // bundle with the same resource string.
            phoneNum = getArguments().getString(AppUtils.getStringResource(AppUtils.getResourceId("key_phone_num", "string")));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppUtils.getResourceId("fragment_recover_pwd", "layout"), container, false);
        view.setOnTouchListener(this);
        initViews(view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events; otherwise the back
        // listener below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one press acts once. On the reset step the
                // event is consumed and step one is shown again; on step one, returning false lets
                // the host handle back as usual.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (!isFirstStep) {
                        showFirstStep();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText(getString(AppUtils.getResourceId("recover_pwd", "string")));
        if (!TextUtils.isEmpty(phoneNum)) {
            phoneEditText.setText(phoneNum);
        }
        // Every newly created view starts on step one.
        showFirstStep();
    }

    @Override
    public void setPresenter(RecoverPwdPresenter presenter) {
        this.recoverPwdPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
        if (isFirstStep) {
            getFragmentManager().popBackStack();
        } else {
            showFirstStep();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are resolved by name at run time, so they are not constants and cannot be used in a
        // switch.
        if (v.getId() == AppUtils.getResourceId("next_step_btn", "id")) {
            recoverPwdPresenter.onNextStep();
        } else if (v.getId() == AppUtils.getResourceId("finish_btn", "id")) {
            recoverPwdPresenter.submitNewPassword();
        } else if (v.getId() == AppUtils.getResourceId("get_verification_code_btn", "id")) {
            recoverPwdPresenter.onRequestCode();
        }
    }

    private void showFirstStep() {
        isFirstStep = true;
        nextStepView.setVisibility(View.VISIBLE);
        phoneView.setVisibility(View.VISIBLE);
        // The code field stays visible beside the phone field because the presenter's next step
        // checks both together.
        codeView.setVisibility(View.VISIBLE);
        finishView.setVisibility(View.GONE);
        pwdVIew.setVisibility(View.GONE);
    }

    @Override
    public void showResetPwdStep() {
        isFirstStep = false;
        nextStepView.setVisibility(View.GONE);
        phoneView.setVisibility(View.GONE);
        codeView.setVisibility(View.GONE);
        finishView.setVisibility(View.VISIBLE);
        pwdVIew.setVisibility(View.VISIBLE);
        // Clears any password typed on an earlier visit to this step.
        newPwdEditText.setText("");
    }

    @Override
    public void startCountDown() {

        // Button styling changes to a disabled look while the countdown runs; resetGetCodeButton
        // reverses every change made here.
        splitView.setVisibility(View.VISIBLE);
        //先禁用点击
        getCodeView.setEnabled(false);
        //再更新按钮颜色
        getCodeView.setTextColor(Color.BLACK);
        getCodeView.setBackgroundColor(Color.WHITE);

        // Shows the full count first: a sms_count_down of 60 shows "60" until the first tick.
        getCodeView.setText((AppUtils.getIntResource(AppUtils.getResourceId("sms_count_down", "integer")) + ""));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getCodeView.getLayoutParams();
        // The original width is captured before widening so the timer's onFinish can restore it;
        // only the timer closure holds it.
        int widthTemp = layoutParams.width;
        layoutParams.width = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("btn_count_down_width", "dimen"));
        getCodeView.requestLayout();
        // With 60 seconds the timer runs 60000 ms and ticks every 1000 ms. Integer division shows
        // whole seconds left, so 42500 ms remaining displays 42.
        countDownTimer = new CountDownTimer(AppUtils.getIntResource(AppUtils.getResourceId("sms_count_down", "integer")) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeView.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                resetGetCodeButton(widthTemp);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick and onFinish from updating views of a destroyed layout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Re-enables the button, restores its width, colours and label, and hides the split line.
     */
    private void resetGetCodeButton(int widthTemp) {
        getCodeView.setEnabled(true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getCodeView.getLayoutParams();
        layoutParams.width = widthTemp;
        getCodeView.setBackgroundColor(AppUtils.getColor(AppUtils.getResourceId("orange", "color")));
        getCodeView.setTextColor(Color.WHITE);
        getCodeView.requestLayout();

        getCodeView.setText(AppUtils.getStringResource(AppUtils.getResourceId("get_verification_code", "string")));
        splitView.setVisibility(View.GONE);
    }

    @Override
    public String getPhoneNum() {
        // All inputs are trimmed, so surrounding spaces never reach validation or the server.
        return phoneEditText.getText().toString().trim();
    }

    @Override
    public String getVerificationCode() {
        return codeEditText.getText().toString().trim();
    }

    @Override
    public String getNewPwd() {
        return newPwdEditText.getText().toString().trim();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
