/*
 * Visitor registration screen with no controls of its own: once the activity is created it hides
 * the back image and asks its presenter to register. The presenter must be attached through
 * setPresenter before onActivityCreated runs; AutoRegisterPresenterImpl's constructor does this.
 * Results come back through the AutoRegisterView methods. Success hands a LoginInfo to the game's
 * login callback, and failure shows a toast and reports the error. Both close the hosting
 * activity, and the Back key is swallowed meanwhile so the user waits for the outcome.
 */
package com.talvemex.fqgamesdk.login.auto;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;

/**
 * 游客注册界面
 * Use the {@link AutoRegisterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class AutoRegisterFragment extends BaseFragment implements AutoRegisterView{

    /**
     * Set only through setPresenter and null until then, yet onActivityCreated dereferences it, so
     * wiring must happen first.
     */
    private AutoRegisterPresenter presenter;


    public AutoRegisterFragment() {
        // Required empty public constructor
    }


    public static AutoRegisterFragment newInstance() {
        AutoRegisterFragment fragment = new AutoRegisterFragment();
        return fragment;
    }

    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onReturn() {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // backImageView is not declared here and may be null, hence the check before hiding it.
        if (backImageView != null) {
            backImageView.setVisibility(View.GONE);
        }
        // The request starts with no user action; if the activity is recreated and this runs
        // again, another registration request is sent.
        presenter.startRegister();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(AppUtils.getResourceId("fragment_auto_register", "layout"), container, false);
        view.setOnTouchListener(this);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A view's key listener only receives events while that view holds focus, so the root is
        // made focusable in touch mode and focused before the listener is set.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back's key-up is consumed while key-down passes on; the default Back handling
                // acts on the key-up, so this keeps the screen from being closed by the user.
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
    public void setPresenter(AutoRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onLoginSuccess(String uid, String token, String account, boolean isWhite) {
        // LoginInfo carries only uid, token and the white-list flag; the account name goes to
        // KeyConfig.loginAccount instead, and only when a login callback is registered.
        LoginInfo info = new LoginInfo(uid, token, isWhite);
        if (FqGameHandler.loginCallback != null){
            KeyConfig.loginAccount = account;
            FqGameHandler.loginCallback.onSuccess(info);
        }
        getActivity().finish();
    }

    @Override
    public void onLoginFail(String error) {
        // The game hears of the failure and the screen closes, as a failed auto login does.
        showError(error);
        if (FqGameHandler.loginCallback != null){
            FqGameHandler.loginCallback.onFail(error);
        }
        getActivity().finish();
    }

}
