/*
 * Hosts the auto-login flow. onCreate inflates the shared activity_login layout and builds an
 * AutoLoginPresenterImpl over an AccountModelImpl. That presenter either logs in with the stored
 * account or asks this activity to show the auto-register fragment. The presenter reaches back
 * only through the AutoLoginView methods, dismissing the dialog and finishing the activity when
 * login ends either way.
 */
package com.talvemex.fqgamesdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.talvemex.fqgamesdk.base.BaseActivity;
import com.talvemex.fqgamesdk.login.auto.AutoRegisterFragment;
import com.talvemex.fqgamesdk.login.auto.AutoRegisterModelImpl;
import com.talvemex.fqgamesdk.login.auto.AutoRegisterPresenterImpl;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.FragmentUtils;
import com.talvemex.fqgamesdk.view.LoggingInDialog;

/**
 * 自动登录，只可以直接关闭界面，不支持切换账号
 */
public class AutoLoginActivity extends BaseActivity implements AutoLoginView {
    /**
     * 登录等待
     */
    private LoggingInDialog loggingDialog;
    /**
     * 延时开始自动登录
     */
    private Handler handler = new Handler();
    private Runnable delayedLoginTask = new Runnable() {
        @Override
        public void run() {
            presenter.onAutoLoginStart();
        }
    };
    /**
     * 自动登录是否开始
     */
    private boolean isAutoLoginStarted = false;
    /**
     * 登录是否完成
     */
    private boolean isAutoLoginDone = false;

    private AutoLoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.getResourceId("activity_login", "layout"));
        startAutoLogin();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * 开始自动登录
     */
    public void startAutoLogin() {
        AccountModel model = new AccountModelImpl();
        // The presenter's constructor calls attachPresenter, which stores it in the presenter
        // field, so presenter is non-null on the next line. Swapping these two lines would throw a
        // NullPointerException.
        new AutoLoginPresenterImpl(this, model);
        presenter.start();
    }

    @Override
    public void attachPresenter(AutoLoginPresenter presenter) {
        setPresenter(presenter);
    }

    /**
     * 没有保存的账号时，显示注册界面
     */
    @Override
    public void showAutoLoginFragment() {
        // A fresh model and presenter are built for the registration fragment, which then replaces
        // whatever the content_fl container of activity_login holds.
        AutoRegisterFragment autoRegisterFragment = AutoRegisterFragment.newInstance();
        AutoRegisterModelImpl model = new AutoRegisterModelImpl();
        new AutoRegisterPresenterImpl(autoRegisterFragment, model);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), autoRegisterFragment, AppUtils.getResourceId("content_fl", "id"));
    }

    /**
     * 返回按钮的监听
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 取消登录对话框
     */
    @Override
    public void dismissLoggingDialog() {
        // Checking both null and isShowing makes this a no-op when no dialog was created or it is
        // already gone.
        if (loggingDialog != null && loggingDialog.isShowing()) {
            loggingDialog.dismiss();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    public static Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, AutoLoginActivity.class);
        return intent;
    }

    public void setPresenter(AutoLoginPresenter presenter) {
        this.presenter = presenter;
    }
}
