/*
 * Collects a phone number and an SMS code and acts as the view side of the bind flow.
 * BindPhonePresenterImpl registers itself through attachPresenter, and button clicks are forwarded
 * to it. The presenter calls back to read the inputs, show toasts, start the countdown or close
 * the activity. The uid for submission comes from the account in the arguments. During a countdown
 * the code button is disabled, narrowed and shows the seconds left; the timer restores the button
 * when it ends and is cancelled when the view is destroyed.
 */
package com.talvemex.fqgamesdk.login.phone.bind;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;

/**
 * 绑定手机号 界面
 */
public class BindPhoneFragment extends BaseFragment implements BindPhoneView, View.OnClickListener {

    private TextView titleView;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button getCodeButton;
    private View splitLine; //分割线
    private Button finishButton;
    private ImageView backImage;

    /**
     * Set only through attachPresenter, which the presenter's constructor calls. A presenter must
     * therefore be built for this fragment before its buttons are used.
     */
    private BindPhonePresenter presenter;

    private AccountInfo accountInfo;

    /**
     * Holds the most recent timer so that onDestroyView can cancel it.
     */
    private CountDownTimer countDownTimer;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Override
    public void closeView() {
        getActivity().finish();
    }

    @Override
    public String getPhoneNumber() {
        // Trimmed so that surrounding spaces do not reach the presenter's phone check or the
        // request.
        return phoneEdit.getText().toString().trim();
    }


    @Override
    public String getVerificationCode() {
        return codeEdit.getText().toString().trim();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the int resource id, so the TextView resolves the bind_phone string itself.
        titleView.setText(AppUtils.getResourceId("bind_phone","string"));
        // back_iv may be absent from the layout, in which case findViewById returned null. When it
        // is present, it is hidden.
        if(backImage != null){
            backImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == AppUtils.getResourceId("finish_btn","id")){
            // Relies on accountInfo having been supplied in the arguments; its uid names the
            // account to bind.
            presenter.submitBind(accountInfo.getUid());
        }else if(v.getId() == AppUtils.getResourceId("get_verification_code_btn","id")){
            presenter.sendCode();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            accountInfo = getArguments().getParcelable(AppUtils.getStringResource(AppUtils.getResourceId("key_account_info","string")));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppUtils.getResourceId("fragment_bind_phone","layout"), container, false);
        rootView.setOnTouchListener(this);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        /*获取焦点以接收按键事件*/
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        /*拦截返回键*/
        getView().setOnKeyListener( new View.OnKeyListener(){
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )  {
                // Only the back key's ACTION_UP is consumed. Other key events return false.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        } );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onTick and onFinish from touching the button after its view is
        // gone.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void startCountDown() {
        splitLine.setVisibility(View.VISIBLE);
        // Disabling the button blocks further taps, so a second timer cannot start while this one
        // runs.
        getCodeButton.setEnabled(false);
        getCodeButton.setTextColor(Color.BLACK);
        getCodeButton.setBackgroundColor(Color.WHITE);
        // If sms_count_down were 60, the label starts at 60 and the timer runs 60000 ms in 1000 ms
        // ticks. Each tick shows millisUntilFinished / 1000 using integer division, e.g. 59870
        // shows 59.
        final int second = AppUtils.getIntResource(AppUtils.getResourceId("sms_count_down","integer"));
        getCodeButton.setText(""+second);
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)getCodeButton.getLayoutParams();
        // The normal width is kept in w so onFinish can restore it after the button is narrowed to
        // btn_count_down_width. The layout params are changed in place, and requestLayout applies
        // the change.
        final int w = lp.width;
        lp.width = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("btn_count_down_width","dimen"));
        getCodeButton.requestLayout();
        countDownTimer = new CountDownTimer(second*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeButton.setText((millisUntilFinished / 1000) + "");
            }

            @Override
            public void onFinish() {
                // Undoes every change made above: enabled state, width, colours, label and the
                // visible split line.
                resetGetCodeButton(w);
            }
        };
        countDownTimer.start();
    }


    @Override
    public void attachPresenter(BindPhonePresenter presenter) {
        setPresenter(presenter);
    }

    private void initViews(View view){
        titleView = view.findViewById(AppUtils.getResourceId("title_tv","id"));
        phoneEdit = view.findViewById(AppUtils.getResourceId("phone_num_et","id"));
        codeEdit = view.findViewById(AppUtils.getResourceId("verification_code_et","id"));
        getCodeButton = view.findViewById(AppUtils.getResourceId("get_verification_code_btn","id"));
        splitLine = view.findViewById(AppUtils.getResourceId("split_line_view","id"));
        finishButton = view.findViewById(AppUtils.getResourceId("finish_btn","id"));

        finishButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        backImage = view.findViewById(AppUtils.getResourceId("back_iv","id"));
    }

    public void setPresenter(BindPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }


    /**
     * 将获取验证码按钮重置
     */
    private void resetGetCodeButton(int w){
        // Must be given the width that was saved before narrowing, or the button keeps the
        // countdown size.
        getCodeButton.setEnabled(true);
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)getCodeButton.getLayoutParams();
        lp.width = w;
        getCodeButton.setBackgroundColor(AppUtils.getColor(AppUtils.getResourceId("orange","color")));
        getCodeButton.setTextColor(Color.WHITE);
        getCodeButton.requestLayout();
        getCodeButton.setText(AppUtils.getStringResource(AppUtils.getResourceId("get_verification_code","string")));
        splitLine.setVisibility(View.GONE);
    }

}
