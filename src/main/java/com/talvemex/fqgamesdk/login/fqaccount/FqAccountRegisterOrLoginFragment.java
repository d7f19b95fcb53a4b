/*
 * Hosts the FQ account form, whose register and login tabs share one account field, one password
 * field and one submit button. isLoginView is set from the fragment arguments or by the tabs; it
 * decides which tab is shown and which request the presenter sends. Submit asks the presenter to
 * validate the input; if it passes, the presenter calls showLoggingIn, which shows a cancelable
 * loading dialog and, after the delayed_login_duration delay, calls authenticate. A popup built on
 * first use lists the saved accounts from KeyConfig.userNameList, and touches on the activity
 * content or the back key dismiss it.
 */
package com.talvemex.fqgamesdk.login.fqaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvemex.fqgamesdk.ball.FloatBallLandscapeActivity;
import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.talvemex.fqgamesdk.view.LoggingInDialog;
import com.talvemex.fqgamesdk.view.RecyclerViewDivider;

/**
 * FQ账号注册/登录页面
 */
public class FqAccountRegisterOrLoginFragment extends BaseFragment implements FqAccountView,View.OnClickListener {

    private TextView registerTv, loginTv, forgetPwdTv;
    /**
     * False by default, so without arguments the register tab is shown.
     */
    private boolean isLoginView;
    private Button registerOrLoginBtn;
    private EditText accountEt, pwdEt;
    private ImageView dropDownIv;
    /**
     * Created on the first drop-down tap and reused afterwards; it is null until then.
     */
    private PopupWindow popupWindow;
    private LinearLayout accountLl;
    private FqAccountAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Account passed in the arguments; when the login tab opens it replaces the first saved
     * account.
     */
    private String fqAccount;
    private FqAccountPresenter presenter;
    private LoggingInDialog loggingInDialog;

    public FqAccountRegisterOrLoginFragment() {
    }

    /**
     * 注册或登录操作
     */
    private void onRegisterOrLogin() {
        presenter.submit(isLoginView);
    }

    /**
     * 点击弹出或收起账号下拉窗口
     */
    private void toggleDropDown() {
        // The first tap builds the popup, which also shows it; later taps toggle the same window,
        // so its rows keep the list object it was built with.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(accountLl, 0, (int) AppUtils.getDimensionResource(AppUtils.getResourceId("popup_window_drop_distance", "dimen")));
            }
        } else {
            showAccountPopup();
        }
    }

    /**
     * 关闭账号下拉窗口
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void switchToLogin() {
        isLoginView = true;
        resetToLoginView();
    }

    /**
     * 创建并显示已保存账号的下拉窗口
     */
    private void showAccountPopup() {
        // The adapter and the click handler both read KeyConfig.userNameList, so a tapped position
        // maps back to the same entry; choosing one fills the account field and closes the popup.
        adapter = new FqAccountAdapter(KeyConfig.userNameList, new FqAccountAdapter.OnAccountClickListener() {

            @Override
            public void onItemClick(int position) {
                accountEt.setText(KeyConfig.userNameList.get(position));
                dismissPopup();
            }

        });
        // The list view is built in code, with padding, a vertical layout and dividers, so the
        // popup needs no layout resource of its own.
        recyclerView = new RecyclerView(AppUtils.getContext());
        recyclerView.setBackgroundResource(AppUtils.getResourceId("shape_popup_window", "drawable"));
        recyclerView.setPadding((int) AppUtils.getDimensionResource(AppUtils.getResourceId("rv_padding", "dimen")),
                (int) AppUtils.getDimensionResource(AppUtils.getResourceId("rv_padding", "dimen")),
                (int) AppUtils.getDimensionResource(AppUtils.getResourceId("rv_padding", "dimen")),
                (int) AppUtils.getDimensionResource(AppUtils.getResourceId("rv_padding", "dimen")));
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtils.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerViewDivider divider = new RecyclerViewDivider(1);
        divider.setSize(1);
        divider.setColor(0xFFDDDDDD);
        recyclerView.addItemDecoration(divider);

        // The width comes from the right_common_width dimension and the height wraps the rows; the
        // popup drops below the account row by popup_window_drop_distance.
        popupWindow = new PopupWindow(recyclerView, (int) AppUtils.getDimensionResource(AppUtils.getResourceId("right_common_width", "dimen")), LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(accountLl, 0, (int) AppUtils.getDimensionResource(AppUtils.getResourceId("popup_window_drop_distance", "dimen")));
    }

    private void resetToRegisterView() {
        // Switching tabs always clears both fields; the register tab also hides the saved-account
        // drop-down icon.
        accountEt.setText("");
        pwdEt.setText("");
        registerTv.setBackgroundResource(AppUtils.getResourceId("shape_white_radius_14dp", "drawable"));
        registerTv.setTextColor(AppUtils.getColor(AppUtils.getResourceId("main_purple", "color")));
        loginTv.setBackgroundResource(AppUtils.getResourceId("shape_ece4ec_top_end_radius_14dp", "drawable"));
        loginTv.setTextColor(AppUtils.getColor(AppUtils.getResourceId("black_text_color", "color")));

        registerOrLoginBtn.setText(AppUtils.getResourceId("register", "string"));
        dropDownIv.setVisibility(View.GONE);
    }

    /**
     * 创建实例
     */
    public static FqAccountRegisterOrLoginFragment newInstance() {
        return new FqAccountRegisterOrLoginFragment();
    }

    private void switchToRegister() {
        isLoginView = false;
        resetToRegisterView();
    }

    /**
     * 点击跳转找回账号逻辑操作
     */
    private void navigateToFloatBall() {
        // Opens FloatBallLandscapeActivity with isFloatBall false as the entry for recovering an
        // account.
        Intent intent = new Intent(activity, FloatBallLandscapeActivity.class);
        intent.putExtra("isFloatBall", false);
        activity.startActivity(intent);
    }

    private void resetToLoginView() {
        accountEt.setText("");
        pwdEt.setText("");
        registerTv.setBackgroundResource(AppUtils.getResourceId("shape_ece4ec_top_start_radius_14dp", "drawable"));
        registerTv.setTextColor(AppUtils.getColor(AppUtils.getResourceId("black_text_color", "color")));
        loginTv.setBackgroundResource(AppUtils.getResourceId("shape_white_radius_14dp", "drawable"));
        loginTv.setTextColor(AppUtils.getColor(AppUtils.getResourceId("main_purple", "color")));

        registerOrLoginBtn.setText(AppUtils.getResourceId("login", "string"));
        // The drop-down icon and the prefill appear only when saved accounts exist, and the first
        // saved entry becomes the default account.
        if (KeyConfig.userNameList != null && KeyConfig.userNameList.size() > 0) {
            dropDownIv.setVisibility(View.VISIBLE);
            accountEt.setText(KeyConfig.userNameList.get(0));
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public String getAccount() {
        // Both fields are trimmed, so leading or trailing spaces never reach validation, hashing
        // or the request.
        return accountEt.getText().toString().trim();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments were read in onCreate, so the tab is applied here once the views exist; a
        // passed account replaces the first saved one that resetToLoginView filled in.
        if (isLoginView) {
            resetToLoginView();
            if (!TextUtils.isEmpty(fqAccount)) {
                accountEt.setText(fqAccount);
            }
        } else {
            resetToRegisterView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is handled, and it changes
        // isLoginView only, leaving the visible tab and fields as they are.
        if (Activity.RESULT_OK == resultCode && 1 == requestCode) {
            if (data == null) {
                return;
            }
            isLoginView = data.getBooleanExtra(AppUtils.getStringResource(AppUtils.getResourceId("key_is_login_view", "string")), false);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are resolved by name at runtime and are not constants, so they are compared in an if
        // chain rather than a switch.
        if (v.getId() == AppUtils.getResourceId("tv_login_btn", "id")) {
            switchToLogin();
        } else if (v.getId() == AppUtils.getResourceId("tv_register_btn", "id")) {
            switchToRegister();
        } else if (v.getId() == AppUtils.getResourceId("forget_pwd_tv", "id")) {
            navigateToFloatBall();
        } else if (v.getId() == AppUtils.getResourceId("register_or_login_btn", "id")) {
            onRegisterOrLogin();
        } else if (v.getId() == AppUtils.getResourceId("drop_down_iv", "id")) {
            toggleDropDown();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key string resources serve as the argument keys; a missing login flag reads as
            // false.
            isLoginView = bundle.getBoolean(AppUtils.getStringResource(AppUtils.getResourceId("key_is_login_view", "string")));
            fqAccount = bundle.getString(AppUtils.getStringResource(AppUtils.getResourceId("key_fq_account", "string")));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        //注册或登录
        View view = layoutInflater.inflate(AppUtils.getResourceId("fragment_fq_account_register_or_login", "layout"), viewGroup, false);
        // The fragment itself handles touches on its root here; onResume later replaces this
        // listener with one that returns false.
        view.setOnTouchListener(this);
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Touches anywhere on the activity's first content child dismiss the popup; returning
        // false lets the touch continue to its normal handling.
        View view = activity.getWindow().getDecorView();
        FrameLayout contentParent = view.findViewById(android.R.id.content);
        View container = contentParent.getChildAt(0);
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });
        getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The root must be focusable and focused to receive key events, so the back key can close
        // the popup; returning false leaves the back press to the usual handlers.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.ACTION_UP == event.getAction()) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        dismissPopup();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back on the login tab returns to the register tab instead of leaving; only from the
        // register tab does it fall through to the default handling. The popup is closed either
        // way.
        if (isLoginView) {
            isLoginView = false;
            resetToRegisterView();
        } else {
            super.onBackPressed();
        }
        dismissPopup();
    }

    @Override
    public void hideAccountPopup() {
        dismissPopup();
    }

    @Override
    public String getPassword() {
        // Trimmed like the account, before validation and hashing.
        return pwdEt.getText().toString().trim();
    }

    @Override
    public void setPresenter(FqAccountPresenter presenter) {
        bindPresenter(presenter);
    }

    /**
     * 登录操作 loading
     */
    @Override
    public void showLoggingIn() {
        // Choosing to switch account in the dialog removes an authenticate call that has not run
        // yet, then calls cancelLogin.
        loggingInDialog = new LoggingInDialog(activity, new LoggingInDialog.OnSwitchAccountListener() {
            @Override
            public void onClick(LoggingInDialog dialog) {
                handler.removeCallbacks(delayedLoginRunnable);
                cancelLogin();
            }
        });
        loggingInDialog.show();
        markLoggingIn();
        // The request is delayed by the delayed_login_duration integer resource, which gives the
        // user that long to cancel from the dialog.
        handler.postDelayed(delayedLoginRunnable, AppUtils.getIntResource(AppUtils.getResourceId("delayed_login_duration", "integer")));
    }

    /**
     * Reads isLoginView when it fires, so it sends the request for whichever tab is current at
     * that moment.
     */
    private Runnable delayedLoginRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.authenticate(isLoginView);
        }
    };

    @Override
    public void hideLoggingIn() {
        // Dismisses the dialog only if one was created and is showing; cancelLogin runs in every
        // case.
        if (loggingInDialog != null && loggingInDialog.isShowing()) {
            loggingInDialog.dismiss();
        }
        cancelLogin();
    }

    /**
     * Looks up the views by resource name and routes every clickable one to onClick.
     */
    private void bindViews(View view) {
        //注册
        registerTv = view.findViewById(AppUtils.getResourceId("tv_register_btn", "id"));
        //登录
        loginTv = view.findViewById(AppUtils.getResourceId("tv_login_btn", "id"));
        //找回账号
        forgetPwdTv = view.findViewById(AppUtils.getResourceId("forget_pwd_tv", "id"));
        //注册或登录按钮
        registerOrLoginBtn = view.findViewById(AppUtils.getResourceId("register_or_login_btn", "id"));
        //fq账号
        accountEt = view.findViewById(AppUtils.getResourceId("fq_account_et", "id"));
        //密码
        pwdEt = view.findViewById(AppUtils.getResourceId("pwd_et", "id"));
        //弹出账号下拉框
        dropDownIv = view.findViewById(AppUtils.getResourceId("drop_down_iv", "id"));
        //账号输入布局
        accountLl = view.findViewById(AppUtils.getResourceId("account_ll", "id"));
        registerTv.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        forgetPwdTv.setOnClickListener(this);
        registerOrLoginBtn.setOnClickListener(this);
        dropDownIv.setOnClickListener(this);
    }

    public void bindPresenter(FqAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void closeView() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
