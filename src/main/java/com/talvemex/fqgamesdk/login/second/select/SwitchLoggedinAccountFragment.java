/*
 * Shows the last logged-in account with an icon for its login type. From there the user can log in
 * with it, open the account list, or leave for other login methods. The account comes from the
 * fragment arguments in onCreate and is drawn in onActivityCreated, while the presenter arrives
 * through setPresenter and handles both the list request and the login call. Pressing login shows
 * a LoggingInDialog and posts a delayed task that calls the presenter, so the user can cancel from
 * the dialog before the delay ends. While the fragment is resumed, touches elsewhere close the
 * popup and the back key's release is consumed.
 */
package com.talvemex.fqgamesdk.login.second.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.base.BaseView;
import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.login.LoginActivity;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.view.LoggingInDialog;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * 切换账号
 */
public class SwitchLoggedinAccountFragment extends BaseFragment implements BaseView<AccountSwitchCallback>, View.OnClickListener {
    /**
     * Null when no arguments were given; updateAccountView then leaves the views untouched, and
     * the delayed login passes null to the presenter.
     */
    private AccountInfo accountInfo;
    private TextView titleView;
    private LinearLayout switchAccountLayout;
    private TextView accountNameView;
    private ImageView accountTypeIcon;
    private ImageView otherLoginIcon;
    private Button loginButton;
    /**
     * Only shown or hidden by togglePopup and dismissPopup; while it is null, a tap on the account
     * row goes to the presenter instead.
     */
    private PopupWindow accountPopup;

    /**
     * Kept so that onDestroyView can dismiss the dialog opened by the latest login.
     */
    private LoggingInDialog loggingInDialog;

    /**
     * Held in a field so that handler can both post and remove the same instance.
     */
    private Runnable delayedLoginTask = new Runnable() {
        @Override
        public void run() {
            // switchCallback comes through setPresenter before the screen is shown.
            switchCallback.loginWithAccount(accountInfo);
        }
    };

    private AccountSwitchCallback switchCallback;

    @Override
    public void setPresenter(AccountSwitchCallback presenter) {
        // Has to be called before any click or delayed login, because both use switchCallback
        // without a null check.
        switchCallback = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(AppUtils.getResourceId("fragment_switch_loggedin_account", "layout"), container, false);
        root.setOnTouchListener(this);

        initViews(root);
        return root;
    }

    private void initViews(View root) {
        titleView = root.findViewById(AppUtils.getResourceId("title_tv", "id"));
        switchAccountLayout = root.findViewById(AppUtils.getResourceId("switch_account_ll", "id"));
        accountNameView = root.findViewById(AppUtils.getResourceId("account_tv", "id"));
        accountTypeIcon = root.findViewById(AppUtils.getResourceId("account_type_icon_iv", "id"));
        otherLoginIcon = root.findViewById(AppUtils.getResourceId("other_login_way_iv", "id"));
        loginButton = root.findViewById(AppUtils.getResourceId("login_btn", "id"));

        // The account row, the other-login icon and the login button all route to onClick.
        switchAccountLayout.setOnClickListener(this);
        otherLoginIcon.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The caller has to store the parcelable under the same string-resource key for it to
            // be found here.
            accountInfo = bundle.getParcelable(AppUtils.getStringResource(AppUtils.getResourceId("key_account_info"
                    , "string")));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate has read the arguments and onCreateView has found the views, so both
        // are ready here.
        titleView.setText(AppUtils.getResourceId("login_game", "string"));
        updateAccountView();
    }

    private void updateAccountView() {
        if (accountInfo != null) {
            String accountName = accountInfo.getAccount();
            accountNameView.setText(accountName);

            String loginType = accountInfo.getLoginType();
            // The resource string is the receiver of equals, so a null login type matches neither
            // branch instead of throwing.
            if (AppUtils.getStringResource(AppUtils.getResourceId("login_type_visitor", "string")).equals(loginType)) {
                accountTypeIcon.setImageResource(AppUtils.getResourceId("iv_visitor_login_small", "drawable"));
            } else if (AppUtils.getStringResource(AppUtils.getResourceId("login_type_fq_account", "string")).equals(loginType)) {
                accountTypeIcon.setImageResource(AppUtils.getResourceId("iv_fq_account_login_small", "drawable"));
            } else {
                // Any type other than visitor or fq account, null included, shows the phone icon.
                accountTypeIcon.setImageResource(AppUtils.getResourceId("iv_phone_login_small", "drawable"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppUtils.getResourceId("switch_account_ll", "id")) {
            togglePopup();
        } else if (view.getId() == AppUtils.getResourceId("other_login_way_iv", "id")) {
            // 其他登录方式
            Intent intent = LoginActivity.createIntent(getActivity(), true);
            // The intent is built with true. Finishing this activity right after removes it from
            // the back stack, leaving the new LoginActivity on top.
            getActivity().startActivity(intent);
            getActivity().finish();
        } else if (view.getId() == AppUtils.getResourceId("login_btn", "id")) {
            startLogin();
        }
    }

    /**
     * 显示/隐藏选择popup
     */
    private void togglePopup() {
        // Once a popup exists, a tap toggles it; before that, the tap asks the presenter to show
        // the account list.
        if (accountPopup != null) {
            if (accountPopup.isShowing()) {
                accountPopup.dismiss();
            } else {
                // 水平位置(x), 垂直位置(y)
                int x = 0;
                // The popup drops below switchAccountLayout, offset down by the
                // popup_window_drop_distance dimension, truncated from float to int.
                int y = (int) AppUtils.getDimensionResource(AppUtils.getResourceId("popup_window_drop_distance", "dimen"));
                accountPopup.showAsDropDown(switchAccountLayout, x, y);
            }
        } else {
            // 展示popup
            switchCallback.showAccountList();
        }
    }

    /**
     * 开始登录
     */
    private void startLogin() {
        // A new dialog is made on each login. Its switch-account action removes the pending login
        // before cancelLogin runs, so a login that has not yet run is dropped.
        loggingInDialog = new LoggingInDialog(activity, new LoggingInDialog.OnSwitchAccountListener() {
            @Override
            public void onClick(LoggingInDialog dialog) {
                // 移除延迟登录任务
                handler.removeCallbacks(delayedLoginTask);
                cancelLogin();
            }
        });
        loggingInDialog.show();

        // The delayed login is posted after markLoggingIn, so the delay counts from the moment the dialog
        // is shown.
        markLoggingIn();

        // The delay in milliseconds comes from the delayed_login_duration integer resource; for
        // example, 2000 would call the presenter two seconds after the dialog appears.
        handler.postDelayed(delayedLoginTask,
                AppUtils.getIntResource(AppUtils.getResourceId("delayed_login_duration", "integer")));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 点击屏幕其它区域实现"弹窗消失"
        FrameLayout rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismissPopup();
                return false;
            }
        });
        // This replaces the listener set in onCreateView with one that consumes no touch.
        getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The view has to hold focus to receive key events, which the key listener below depends
        // on.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of back returns true and is consumed; its key-down and every
                // other key pass through.
                if (KeyEvent.ACTION_UP == event.getAction() && KeyEvent.KEYCODE_BACK == keyCode) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Does nothing when no popup exists or the popup is already hidden.
     */
    public void dismissPopup() {
        if (accountPopup != null && accountPopup.isShowing()) {
            accountPopup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing the popup and the logging-in dialog with the view avoids leaving a window
        // anchored to a destroyed view.
        dismissPopup();
        if (loggingInDialog != null) {
            loggingInDialog.dismiss();
        }
    }
}
