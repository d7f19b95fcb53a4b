/*
 * Second phone login step for a number the server already knows, with a password tab and an SMS
 * code tab on one layout. Clicks go to the presenter, which calls back into showPwdLoginMode,
 * showVerificationCodeMode, startCountDown and the logging-in dialog methods. Showing the dialog
 * does not log in at once: it posts loginRunnable after a configured delay, and the presenter's
 * doLogin runs only then, unless the dialog's switch-account action removes it first. The phone
 * number comes from the arguments and is passed on to the password recovery screen.
 */
package com.talvemex.fqgamesdk.login.phone.again;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.login.phone.recover.RecoverPwdFragment;
import com.talvemex.fqgamesdk.login.phone.recover.RecoverPwdPresenterImpl;
import com.talvemex.fqgamesdk.login.phone.recover.RecoverPwdRepositoryImpl;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.FragmentUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.talvemex.fqgamesdk.view.LoggingInDialog;

/**
 * 手机号登录认证页面，可发起密码登录或验证码登录.
 *
 */

public class PhoneLoginAgainFragment extends BaseFragment implements PhoneLoginAgainView,
    View.OnClickListener {

  private PhoneLoginAgainPresenter presenter;

  private TextView verificationCodeTab;
  private TextView pwdLoginTab;
  private TextView phoneNumberTv;
  private LinearLayout pwdLayout;
  private LinearLayout verificationCodeLayout;
  private ImageView forgetPwdIcon;
  private View splitLine;
  private ImageView showStatusIcon;
  private Button getCodeButton;
  private EditText verificationCodeEdit;
  private EditText pwdEdit;
  private Button loginButton;
  /**
   * True from startCountDown until the timer finishes or the view is destroyed; it decides whether
   * the split line appears when switching to the code tab.
   */
  private boolean isCountingDown = false;
  /**
   * Starts true to match the password tab shown in onActivityCreated; it is read by the login
   * click and again when loginRunnable fires.
   */
  private boolean isPwdLoginMode = true;

  private String phoneNumber;

  /**
   * Replaced on every showLoggingInDialog call and null until the first one, which
   * dismissLoggingInDialog checks for.
   */
  private LoggingInDialog loginDialog;

  /**
   * Kept so onDestroyView can cancel ticks that would otherwise write to released views.
   */
  private CountDownTimer countDownTimer;

  public static PhoneLoginAgainFragment newInstance() {
    return new PhoneLoginAgainFragment();
  }

  /**
   * Reads phoneNumber and isPwdLoginMode when it runs, not when it is posted, so switching tabs
   * during the delay changes which kind of login is done.
   */
  private Runnable loginRunnable = new Runnable() {
    @Override public void run() {
      presenter.doLogin(phoneNumber, isPwdLoginMode);
    }
  };

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Runs after onCreateView, so phoneNumber has already been read from the arguments and the
    // views are bound.
    phoneNumberTv.setText(AppUtils.getStringResource(AppUtils.getResourceId(
        "the_account_number_to_be_logged_in", "string")) + phoneNumber);

    // 默认展示密码登录
    showPwdLoginMode();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == AppUtils.getResourceId("verification_code_login_tv", "id")) {
      presenter.onVerificationLoginClick();
    } else if (v.getId() == AppUtils.getResourceId("pwd_login_tv", "id")) {
      presenter.onPwdLoginClick();
    } else if (v.getId() == AppUtils.getResourceId("get_verification_code_btn", "id")) {
      // The number comes from this fragment's arguments rather than an input field, since the
      // account is fixed on this screen.
      presenter.onGetCodeClick(phoneNumber);
    } else if (v.getId() == AppUtils.getResourceId("login_btn", "id")) {
      // Passes the mode of the tab currently shown, as tracked in isPwdLoginMode.
      presenter.onLoginClick(isPwdLoginMode);
    } else if (v.getId() == AppUtils.getResourceId("forget_pwd_iv", "id")) {
      navigateToRecoverPwd();
    }
  }

  /**
   * 跳转到重置密码
   */
  private void navigateToRecoverPwd() {
    // Uses the same key_phone_num resource key that onCreateView reads, so the recovery screen
    // receives the same number.
    Bundle param = new Bundle();
    param.putString(AppUtils.getStringResource(AppUtils.getResourceId("key_phone_num", "string")), phoneNumber);

    RecoverPwdFragment recoverPwdFragment = RecoverPwdFragment.newInstance();
    recoverPwdFragment.setArguments(param);

    // 逻辑处理
    RecoverPwdRepositoryImpl repository = new RecoverPwdRepositoryImpl();
    new RecoverPwdPresenterImpl(recoverPwdFragment, repository);

    FragmentUtils.showFragment(getFragmentManager(), recoverPwdFragment, AppUtils.getResourceId("content_fl", "id"));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Read before inflating, so phoneNumber is set by the time onActivityCreated or any click uses
    // it.
    Bundle data = getArguments();
    if (data != null) {
      phoneNumber = data.getString(AppUtils.getStringResource(AppUtils.getResourceId("key_phone_num", "string")));
    }

    View view = inflater.inflate(AppUtils.getResourceId("fragment_phone_login_again", "layout"), container, false);
    view.setOnTouchListener(this);

    initViews(view);

    return view;
  }

  /**
   * 展示密码登录页面
   */
  @Override
  public void showPwdLoginMode() {
    isPwdLoginMode = true;
    verificationCodeTab.setTextColor(AppUtils.getColor(AppUtils.getResourceId("grey_text_color", "color")));
    pwdLoginTab.setTextColor(AppUtils.getColor(AppUtils.getResourceId("green_text_color", "color")));
    showStatusIcon.setBackgroundResource(AppUtils.getResourceId("iv_pwd_login", "drawable"));

    pwdLayout.setVisibility(View.VISIBLE);
    verificationCodeLayout.setVisibility(View.GONE);
    forgetPwdIcon.setVisibility(View.VISIBLE);
    splitLine.setVisibility(View.GONE);
  }

  /**
   * 展示验证码登录页面
   */
  @Override
  public void showVerificationCodeMode() {
    isPwdLoginMode = false;
    verificationCodeTab.setTextColor(AppUtils.getColor(AppUtils.getResourceId("green_text_color", "color")));
    pwdLoginTab.setTextColor(AppUtils.getColor(AppUtils.getResourceId("grey_text_color", "color")));
    showStatusIcon
        .setBackgroundResource(AppUtils.getResourceId("iv_verification_code_login", "drawable"));

    verificationCodeLayout.setVisibility(View.VISIBLE);
    pwdLayout.setVisibility(View.GONE);
    forgetPwdIcon.setVisibility(View.GONE);
    // The line is shown only while a countdown runs; otherwise it keeps its current visibility,
    // which resetCountDown and showPwdLoginMode set to GONE.
    if (isCountingDown) {
      splitLine.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showLoggingInDialog() {
    loginDialog = new LoggingInDialog(context, new LoggingInDialog.OnSwitchAccountListener() {
      @Override public void onClick(LoggingInDialog dialog) {
        // Removing the pending runnable first keeps doLogin from firing after the user chose to
        // switch account.
        handler.removeCallbacks(loginRunnable);
        cancelLogin();
      }
    });
    loginDialog.show();

    // 延时后执行登录
    markLoggingIn();
    // postDelayed takes milliseconds, so delayed_login_duration is a millisecond count.
    handler.postDelayed(loginRunnable, AppUtils.getIntResource(AppUtils.getResourceId("delayed_login_duration", "integer")));
  }

  @Override
  public void dismissLoggingInDialog() {
    // Covers a call before any dialog was created and a second dismissal.
    if (loginDialog != null && loginDialog.isShowing()) {
      loginDialog.dismiss();
    }

    cancelLogin();
  }

  /**
   * 获取输入的验证码
   */
  @Override
  public String getVerificationCode() {
    return verificationCodeEdit.getText().toString().trim();
  }

  /**
   * 获取输入的密码
   */
  @Override
  public String getPwd() {
    return pwdEdit.getText().toString().trim();
  }

  /**
   * 发送验证码倒计时
   */
  @Override
  public void startCountDown() {
    isCountingDown = true;
    splitLine.setVisibility(View.VISIBLE);
    getCodeButton.setEnabled(false);
    getCodeButton.setTextColor(Color.BLACK);
    getCodeButton.setBackgroundColor(Color.WHITE);

    // The button starts with the full count in seconds until the first tick replaces it.
    getCodeButton.setText(AppUtils.getIntResource(AppUtils.getResourceId("sms_count_down", "integer")) + "");

    ViewGroup.LayoutParams layoutParams = getCodeButton.getLayoutParams();
    // Captured before the width changes so resetCountDown can restore it; it may be a constant
    // such as WRAP_CONTENT, which restores the same way.
    final int originalWidth = layoutParams.width;

    // The cast requires the button's parent to be a LinearLayout; the same params object is
    // changed in place, so requestLayout is needed to apply the new width.
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)getCodeButton.getLayoutParams();
    localLayoutParams.width = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("btn_count_down_width", "dimen"));
    getCodeButton.requestLayout();

    // Duration is the count in seconds times 1000, ticking every second; with a count of 60 the
    // timer runs 60000 ms.
    countDownTimer = new CountDownTimer(AppUtils.getIntResource(AppUtils.getResourceId("sms_count_down", "integer")) * 1000, 1000) {
      @Override public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59400 ms remaining shows 59.
        getCodeButton.setText((millisUntilFinished / 1000) + "");
      }

      @Override public void onFinish() {
        resetCountDown(originalWidth);
      }
    }.start();

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancelling keeps onTick and onFinish away from the released views; isCountingDown is reset
    // here because onFinish will no longer do it.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      isCountingDown = false;
    }
  }

  private void resetCountDown(int originalWidth) {
    isCountingDown = false;
    getCodeButton.setEnabled(true);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getCodeButton.getLayoutParams();
    // Puts back the width saved in startCountDown; changing the field alone does not relayout,
    // hence requestLayout below.
    params.width = originalWidth;
    getCodeButton.setBackgroundColor(AppUtils.getColor(AppUtils.getResourceId("orange", "color")));
    getCodeButton.setTextColor(Color.WHITE);
    getCodeButton.requestLayout();

    getCodeButton.setText(AppUtils.getStringResource(AppUtils.getResourceId("get_verification_code", "string")));
    splitLine.setVisibility(View.GONE);
  }


  @Override
  public void setPresenter(PhoneLoginAgainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void closeHostActivity() {
    getActivity().finish();
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.showToast(msg);
  }

  /**
   * Every control reports to onClick in this fragment, and the tab text views act as buttons too.
   */
  private void initViews(View view) {
    verificationCodeTab = view.findViewById(AppUtils.getResourceId("verification_code_login_tv", "id"));
    pwdLoginTab = view.findViewById(AppUtils.getResourceId("pwd_login_tv", "id"));
    phoneNumberTv = view.findViewById(AppUtils.getResourceId("phone_num_tv", "id"));
    pwdLayout = view.findViewById(AppUtils.getResourceId("enter_pwd_ll", "id"));
    verificationCodeLayout = view.findViewById(AppUtils.getResourceId("enter_verification_code_ll", "id"));
    forgetPwdIcon = view.findViewById(AppUtils.getResourceId("forget_pwd_iv", "id"));
    splitLine = view.findViewById(AppUtils.getResourceId("split_line_view", "id"));

    showStatusIcon = view.findViewById(AppUtils.getResourceId("show_status_iv", "id"));
    getCodeButton = view.findViewById(AppUtils.getResourceId("get_verification_code_btn", "id"));
    verificationCodeEdit = view.findViewById(AppUtils.getResourceId("verification_code_et", "id"));
    pwdEdit = view.findViewById(AppUtils.getResourceId("pwd_et", "id"));
    loginButton = view.findViewById(AppUtils.getResourceId("login_btn", "id"));

    verificationCodeTab.setOnClickListener(this);
    pwdLoginTab.setOnClickListener(this);
    getCodeButton.setOnClickListener(this);
    loginButton.setOnClickListener(this);
    forgetPwdIcon.setOnClickListener(this);
  }


}
