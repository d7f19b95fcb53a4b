/*
 * Login chooser screen offering visitor, Facebook, Google, FQ account and Line buttons behind a
 * privacy-agreement checkbox. Every login button goes through onClick, which refuses to act while
 * the checkbox tag reads unselected, then calls the presenter or starts a third-party flow.
 * Facebook and Google hand their results back through onActivityResult, keyed by request code, and
 * their tokens then reach the presenter. The presenter drives the screen through FirstLoginView to
 * show a spinner, add the FQ account fragment or finish the activity, so setPresenter must run
 * before any click.
 */
package com.talvemex.fqgamesdk.login.first;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.login.LoginActivity;
import com.talvemex.fqgamesdk.login.fqaccount.FqAccountPresenterImpl;
import com.talvemex.fqgamesdk.login.fqaccount.FqAccountRegisterOrLoginFragment;
import com.talvemex.fqgamesdk.login.fqaccount.FqAccountRemoteDataSource;
import com.talvemex.fqgamesdk.login.third.GoogleSignInHelper;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.FragmentUtils;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;

import com.talvemex.fqgamesdk.R;

/**
 * 登錄界面
 */
public class FirstLoginFragment extends BaseFragment implements FirstLoginView, View.OnClickListener {
    /**
     * Null until setPresenter; every click handler and third-party callback calls through it.
     */
    private FirstLoginPresenter presenter;

    private View visitorLoginIv;
    private ImageView lineLoginIv;
    private ImageView fqAccountLoginIv;
    //ProgressBar，操作中
    private ProgressBar progressBar;
    //FB登录
    private LinearLayout facebookLayout;
    private LoginButton facebookButton;
    /**
     * Created with the fragment so the Facebook button and onActivityResult share one manager;
     * results not fed to it never reach the callback registered in initViews.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();
    private ImageView googleLoginIv;
    private ImageView checkboxIv ;
    private TextView userPrivacyView;


    public static FirstLoginFragment newInstance() {
        FirstLoginFragment fragment = new FirstLoginFragment();
        return fragment;
    }

    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code alone: 5630 goes to GoogleSignInHelper, 64206 to the
        // Facebook callback manager, and any other code is ignored here.
        if (requestCode == 5630) {
            // Google登录
            GoogleSignInHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 64206) {
            // FB登录
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // The login buttons share this handler, so one check gates them all; it relies on the
        // string tag that toggleCheckbox keeps at selected or unselected.
        if (checkboxIv.getTag().equals("unselected")) {
            ToastUtils.show(AppUtils.getResourceId("please_agree_privacy_agreement", "string"));
            return;
        }
        // Clicked ids are compared with ids resolved by resource name through AppUtils; a view
        // matching none of them does nothing.
        if (v.getId() == AppUtils.getResourceId("visitor_login_iv", "id")) {
            presenter.onVisitorLogin();
        } else if (v.getId() == AppUtils.getResourceId("line_login_iv", "id")) {
            onLineLogin();
        } else if (v.getId() == AppUtils.getResourceId("linearlayout_fackbook", "id")) {
            clickFacebookButton();
        } else if (v.getId() == AppUtils.getResourceId("google_login_iv", "id")) {
            loginWithGoogle();
        } else if (v.getId() == AppUtils.getResourceId("fq_account_login_iv", "id")) {
            presenter.onFqAccountLogin();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(AppUtils.getResourceId("fragment_first_login", "layout"), container, false);
        view.setOnTouchListener(this);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // As in AutoRegisterFragment, the root takes focus so its key listener sees Back, and
        // consuming the key-up keeps Back from leaving the screen.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP){
                    if (keyCode == KeyEvent.KEYCODE_BACK){
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void setPresenter(FirstLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // progressBar is null before initViews has run, so a loading call made earlier is ignored.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Line登录
     */
    public void onLineLogin() {
    }

    private void initViews(View view) {
        // Each looked-up view gets a listener or setting without a null check, so the layout must
        // contain every one of these ids.
        visitorLoginIv = view.findViewById(AppUtils.getResourceId("visitor_login_iv", "id"));
        lineLoginIv = view.findViewById(AppUtils.getResourceId("line_login_iv", "id"));
        fqAccountLoginIv = view.findViewById(AppUtils.getResourceId("fq_account_login_iv", "id"));
        progressBar = view.findViewById(AppUtils.getResourceId("pb", "id"));
        //FB登录
        facebookLayout = view.findViewById(AppUtils.getResourceId("linearlayout_fackbook", "id"));
        // The LoginButton is bound to this fragment just below, so the Facebook result comes back
        // through this fragment's onActivityResult and then callbackManager.
        facebookButton = view.findViewById(AppUtils.getResourceId("facebook_btn", "id"));
        // Requests the email permission.
        facebookButton.setReadPermissions("email");
        // If using in a fragment
        facebookButton.setFragment(FirstLoginFragment.this);
        //Google登录
        googleLoginIv = view.findViewById(AppUtils.getResourceId("google_login_iv", "id"));

        lineLoginIv.setOnClickListener(this);
        visitorLoginIv.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        fqAccountLoginIv.setOnClickListener(this);
        googleLoginIv.setOnClickListener(this);

        Button closeButton = view.findViewById(AppUtils.getResourceId("fq_game_switch_account_close", "id"));
        // The close button appears only when LoginActivity.isSwitchAccount is set; tapping it
        // reports ACCOUNT_LOGIN_DIALOG_CLOSE as a failure to the game before finishing.
        if (LoginActivity.isSwitchAccount) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FqGameHandler.loginCallback != null) {
                    FqGameHandler.loginCallback.onFail(FqGame.ACCOUNT_LOGIN_DIALOG_CLOSE);
                }
                finish();
            }
        });
        //注册FaceBook登录回调
        facebookButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            // Facebook errors and cancellations are only logged: the game's login callback is not
            // told and the screen stays open for another choice.
            @Override
            public void onError(FacebookException error) {
                //在这里处理FaceBook登录失败
                LogUtils.log("FQSDK_LOG", "facebook login error:" + error.toString());
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                //在这里处理FaceBook登录成功的回调
                LogUtils.log("FQSDK_LOG", " here is facebook login success");
                // The user id, token and application id from the Facebook result are passed to the
                // presenter in that order.
                String facebookUserId = loginResult.getAccessToken().getUserId();
                String facebookToken = loginResult.getAccessToken().getToken();
                String facebookAppId = loginResult.getAccessToken().getApplicationId();
                LogUtils.log("FQSDK_LOG", " facebook userid is " + facebookUserId);
                presenter.onThirdPartyLogin(facebookUserId, facebookToken, facebookAppId);
            }

            @Override
            public void onCancel() {
                //在这里处理FaceBook登录取消
                LogUtils.log("FQSDK_LOG", "facebook login cancel");
            }
        });

        // 获取复选框和文本视图
        checkboxIv = view.findViewById(AppUtils.getResourceId("iv_checkbox", "id"));
        userPrivacyView = view.findViewById(AppUtils.getResourceId("user_privacy", "id"));

        // 设置复选框的点击事件
        checkboxIv.setOnClickListener(this::toggleCheckbox);

        // 用户隐私的点击事件
        userPrivacyView.setOnClickListener(this::openUserPrivacy);

        // 初始化 GoogleSignInHelper
        GoogleSignInHelper.getInstance().init(getContext());
    }

    private void openUserPrivacy(View v) {
        // 使用 Intent 启动打开用户隐私的页面
        Intent intent = new Intent(getActivity(), UserPrivacy.class);
        startActivity(intent);
    }

    private void toggleCheckbox(View v) {
        // Any tag other than selected, including unselected, switches to selected; the drawable
        // and tag change together so onClick sees the state the user sees.
        if (checkboxIv.getTag().equals("selected")) {
            // 如果当前是选中状态，切换到未选中状态
            checkboxIv.setImageResource(R.drawable.iv_unselected);
            checkboxIv.setTag("unselected"); // 更新标签
        } else {
            // 否则切换到选中状态
            checkboxIv.setImageResource(R.drawable.iv_selected);
            checkboxIv.setTag("selected"); // 更新标签
        }
    }

    /**
     * 点击Facebook按钮
     */
    public void clickFacebookButton() {
        // The layout's click is forwarded to the LoginButton, which starts Facebook login and
        // later reports to the callback registered in initViews.
        facebookButton.performClick();
    }

    /**
     * Google登录
     */
    private void loginWithGoogle() {
        // The helper is handed this fragment and later calls back with either an id token for the
        // presenter or an error message.
        GoogleSignInHelper.getInstance().signInFromFragment(this, new GoogleSignInHelper.SignInCallback() {
            @Override
            public void onSignInSuccess(String idToken) {
                // 处理登录成功逻辑
                presenter.onGoogleLogin(idToken);
            }

            @Override
            public void onSignInFailed(String errorMessage) {
                // 处理登录失败逻辑，通知ICallBack接口
                if (FqGameHandler.loginCallback != null) {
                    // A failure notifies the game with login_fail but leaves this screen open,
                    // unlike the close button, which also finishes.
                    FqGameHandler.loginCallback.onFail(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                }
            }
        });
    }

    @Override
    public void showAccountFragment(boolean isLogin) {
        // The spinner is hidden before the account fragment is added into the content_fl
        // container.
        hideLoading();
        FqAccountRegisterOrLoginFragment fragment = FqAccountRegisterOrLoginFragment.newInstance();
        Bundle bundle = new Bundle();
        // The flag is stored under a key read from the key_is_login_view string resource, so the
        // account fragment must read it with that same key.
        bundle.putBoolean(AppUtils.getStringResource(AppUtils.getResourceId("key_is_login_view", "string")), isLogin);
        fragment.setArguments(bundle);
        FqAccountRemoteDataSource remoteDataSource = new FqAccountRemoteDataSource();
        //presenter
        new FqAccountPresenterImpl(fragment, remoteDataSource);
        //加载
        FragmentUtils.addFragment(getFragmentManager(), fragment, AppUtils.getResourceId("content_fl", "id"));
    }

    @Override
    public void finish() {
        // getActivity() is null once the fragment is detached, so finish does nothing then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
