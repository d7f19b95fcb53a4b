/*
 * Hosts every login screen in one content_fl container and implements LoginView for
 * LoginPresenterImpl. onCreate reads the isSwitchAccount and account extras. With an account it
 * shows the switch screen bound to the presenter; otherwise presenter.start picks either the
 * first-login screen or a waiting dialog that starts auto login after a delay. The presenter then
 * swaps in the phone, FQ-account or bind-phone fragments, finishes, or restarts this activity as a
 * switch-account screen carrying the account.
 */
package com.talvemex.fqgamesdk.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.talvemex.fqgamesdk.base.BaseActivity;
import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.login.first.FirstLoginFragment;
import com.talvemex.fqgamesdk.login.first.FirstLoginModelImpl;
import com.talvemex.fqgamesdk.login.first.FirstLoginPresenterImpl;
import com.talvemex.fqgamesdk.login.fqaccount.FqAccountPresenterImpl;
import com.talvemex.fqgamesdk.login.fqaccount.FqAccountRegisterOrLoginFragment;
import com.talvemex.fqgamesdk.login.fqaccount.FqAccountRemoteDataSource;
import com.talvemex.fqgamesdk.login.phone.PhoneLoginFragment;
import com.talvemex.fqgamesdk.login.phone.PhoneLoginModelImpl;
import com.talvemex.fqgamesdk.login.phone.PhoneLoginPresenterImpl;
import com.talvemex.fqgamesdk.login.phone.bind.AskBindPhoneFragment;
import com.talvemex.fqgamesdk.login.second.select.AccountSwitchCallback;
import com.talvemex.fqgamesdk.login.second.select.SwitchLoggedinAccountFragment;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.FragmentUtils;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.talvemex.fqgamesdk.view.LoggingInDialog;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * 登录等待
     */
    private LoggingInDialog loggingDialog;
    /**
     * 延时开始自动登录
     */
    private Handler handler = new Handler();
    /**
     * Posted by showLoggingInDialog and removed by the dialog's switch button, so pressing that
     * button before the delay ends keeps this auto login from running.
     */
    private Runnable delayedLoginTask = new Runnable() {
        @Override
        public void run() {
            presenter.onAutoLogin();
        }
    };
    /**
     * 是否切换账号
     */
    public static boolean isSwitchAccount = false;

    /**
     * 关闭登录界面
     */
    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * 显示不成功的情况。网络不好，服务器报错等
     */
    @Override
    public void showError(String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }

    private LoginPresenter presenter;

    @Override
    public void showFirstLogin() {
        FirstLoginFragment firstLoginFragment = FirstLoginFragment.newInstance();
        FirstLoginModelImpl model = new FirstLoginModelImpl();
        new FirstLoginPresenterImpl(firstLoginFragment, model);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), firstLoginFragment, AppUtils.getResourceId("content_fl", "id"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.getResourceId("activity_login", "layout"));
        initPresenter();
    }

    private void initPresenter() {
        // The static isSwitchAccount flag must be set here before presenter.start, which reads it
        // to choose the first-login screen over the waiting dialog. Each onCreate overwrites it
        // from the intent, defaulting to false.
        isSwitchAccount = getIntent().getBooleanExtra("isSwitchAccount", false);

        AccountCheckModel model = new AccountCheckModelImpl();
        // The constructor also calls attachPresenter, which assigns this same object to presenter
        // again.
        presenter = new LoginPresenterImpl(this, model);
        AccountInfo account = getIntent().getParcelableExtra(AppUtils.getStringResource(AppUtils.getResourceId("key_account_info", "string")));
        // restartAsSwitchAccount passes the account under this key. When it is present, start is
        // not called and the switch screen is shown directly.
        if (account != null) {
            showSwitchLoggedinAccount(account);
        } else {
            presenter.start();
        }
    }

    /**
     * 切换账号时显示上次登录的账号
     */
    private void showSwitchLoggedinAccount(AccountInfo account) {
        SwitchLoggedinAccountFragment fragment = new SwitchLoggedinAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(AppUtils.getStringResource(AppUtils.getResourceId("key_account_info", "string")), account);
        fragment.setArguments(bundle);
        // The cast holds because LoginPresenterImpl also implements AccountSwitchCallback; any
        // other LoginPresenter here would throw ClassCastException.
        fragment.setPresenter((AccountSwitchCallback) presenter);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, AppUtils.getResourceId("content_fl", "id"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request code; the result data is not read here.
        LogUtils.logInfo("FQ_SDK", "onActivityResult: " + requestCode);
    }

    /**
     * 请求悬浮窗权限
     */
    public void requestOverlayPermission() {
        // Both branches open the overlay-permission settings screen with request code 9611. Below
        // Android O the intent also carries this app's package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivityForResult(intent, 9611);
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 9611);
        }
    }

    @Override
    public void attachPresenter(LoginPresenter presenter) {
        setPresenter(presenter);
    }

    /**
     * 显示登录对话框，用户登录等待时使用
     */
    @Override
    public void showLoggingInDialog() {
        // The switch button cancels the pending auto login before asking the presenter to switch
        // accounts.
        loggingDialog = new LoggingInDialog(this, new LoggingInDialog.OnSwitchAccountListener() {
            @Override
            public void onClick(LoggingInDialog dialog) {
                handler.removeCallbacks(delayedLoginTask);
                presenter.onSwitchAccount();
            }
        });
        loggingDialog.show();
        // The delay, in milliseconds as Handler.postDelayed takes it, comes from the
        // delayed_login_duration integer resource.
        handler.postDelayed(delayedLoginTask, AppUtils.getIntResource(AppUtils.getResourceId("delayed_login_duration", "integer")));
    }

    /**
     * 显示手机登录的界面，登录失败时执行
     */
    @Override
    public void showPhoneLogin(AccountInfo account) {
        // This method dismisses the dialog itself, so the token-check branches that call it need
        // not.
        dismissLoggingDialog();
        PhoneLoginFragment phoneLoginFragment = PhoneLoginFragment.newInstance();
        Bundle bundle = new Bundle();
        // Only the account's phone number is passed on, under the key_phone_num key.
        bundle.putString(AppUtils.getStringResource(AppUtils.getResourceId("key_phone_num", "string")), account.getPhone());
        phoneLoginFragment.setArguments(bundle);

        PhoneLoginModelImpl model = new PhoneLoginModelImpl();
        new PhoneLoginPresenterImpl(phoneLoginFragment, model);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), phoneLoginFragment, AppUtils.getResourceId("content_fl", "id"));
    }

    /**
     * 询问是否绑定手机号，登录的账号没有手机号时执行
     */
    @Override
    public void showAskBindPhone(AccountInfo account) {
        // Unlike the other screens, this one gets no presenter here and does not dismiss the
        // dialog; the presenter calls it after onLoginSuccess has already dismissed it.
        AskBindPhoneFragment fragment = new AskBindPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(AppUtils.getStringResource(AppUtils.getResourceId("key_account_info", "string")), account);
        fragment.setArguments(bundle);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, AppUtils.getResourceId("content_fl", "id"));
    }

    /**
     * 显示FQ账号登录
     */
    @Override
    public void showFqAccountLogin(AccountInfo account) {
        dismissLoggingDialog();

        FqAccountRegisterOrLoginFragment fragment = FqAccountRegisterOrLoginFragment.newInstance();
        //传输参数，账号
        Bundle bundle = new Bundle();
        // The fragment gets key_is_login_view set to true and the account name under
        // key_fq_account.
        bundle.putBoolean(AppUtils.getStringResource(AppUtils.getResourceId("key_is_login_view", "string")), true);
        bundle.putString(AppUtils.getStringResource(AppUtils.getResourceId("key_fq_account", "string")), account.getAccount());
        fragment.setArguments(bundle);

        FqAccountRemoteDataSource model = new FqAccountRemoteDataSource();
        new FqAccountPresenterImpl(fragment, model);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, AppUtils.getResourceId("content_fl", "id"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.logDebug("fq1", "onBackPressed");
    }

    /**
     * 重新开启一个LoginActivity
     */
    @Override
    public void restartAsSwitchAccount(AccountInfo account) {
        // The new activity receives isSwitchAccount true and the account, so its initPresenter
        // shows the switch screen. Finishing this one leaves only the new instance.
        startActivity(createIntent(this, true).putExtra(AppUtils.getStringResource(AppUtils.getResourceId("key_account_info", "string")), account));
        finish();
    }

    /**
     * 跳转LoginActivity
     */
    public static Intent createIntent(Activity activity, boolean isSwitchAccount) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // The extra name must match the literal key that initPresenter reads.
        intent.putExtra("isSwitchAccount", isSwitchAccount);
        return intent;
    }

    public void setPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 取消登录对话框
     */
    @Override
    public void dismissLoggingDialog() {
        // Does nothing when no dialog was created, for example after start chose the first-login
        // screen.
        if (loggingDialog != null && loggingDialog.isShowing()) {
            loggingDialog.dismiss();
        }
    }
}
