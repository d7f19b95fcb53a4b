/*
 * Shows a chooser between phone login and fq account login, then swaps itself for the chosen
 * screen in the same container. Views are found by resource names that AppUtils looks up at
 * runtime. Clicks are routed by comparing the clicked view's id with those same lookups. Each
 * choice builds a fresh fragment, wires a new presenter to it with its model or data source, and
 * replaces the content_fl container through FragmentUtils.
 */
package com.talvemex.fqgamesdk.login.second.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.login.fqaccount.FqAccountPresenterImpl;
import com.talvemex.fqgamesdk.login.fqaccount.FqAccountRegisterOrLoginFragment;
import com.talvemex.fqgamesdk.login.fqaccount.FqAccountRemoteDataSource;
import com.talvemex.fqgamesdk.login.phone.PhoneLoginFragment;
import com.talvemex.fqgamesdk.login.phone.PhoneLoginModelImpl;
import com.talvemex.fqgamesdk.login.phone.PhoneLoginPresenterImpl;
import com.talvemex.fqgamesdk.utils.FragmentUtils;
import com.talvemex.fqgamesdk.utils.AppUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

public class OtherLoginMethodFragment extends BaseFragment implements View.OnClickListener {
    private TextView titleView;
    private ImageView phoneLoginIcon;
    private ImageView fqAccountLoginIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from a name lookup in AppUtils, not a generated constant.
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View root = inflater.inflate(AppUtils.getResourceId("fragment_other_login_method", "layout"), container, false);
        root.setOnTouchListener(this);
        initViews(root);
        return root;
    }

    private void initViews(View root) {
        titleView = root.findViewById(AppUtils.getResourceId("title_tv", "id"));
        phoneLoginIcon = root.findViewById(AppUtils.getResourceId("phone_login_iv", "id"));
        fqAccountLoginIcon = root.findViewById(AppUtils.getResourceId("fq_account_login_iv", "id"));

        // Both icons share this fragment as their listener, and onClick tells them apart by id.
        phoneLoginIcon.setOnClickListener(this);
        fqAccountLoginIcon.setOnClickListener(this);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the superclass value unchanged.
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setText receives a string resource id here, so the TextView resolves the text itself.
        titleView.setText(AppUtils.getResourceId("please_select_the_login_method", "string"));
    }

    @Override
    public void onClick(View view) {
        // Each click repeats the id lookups, and a click on any other view matches neither branch
        // and does nothing.
        if (view.getId() == AppUtils.getResourceId("phone_login_iv", "id")) {
            openPhoneLogin();
        } else if (view.getId() == AppUtils.getResourceId("fq_account_login_iv", "id")) {
            openFqAccountLogin();
        }
    }

    /**
     * 打开手机号登录
     */
    private void openPhoneLogin() {
        PhoneLoginFragment phoneLoginFragment = PhoneLoginFragment.newInstance();
        PhoneLoginModelImpl phoneLoginModel = new PhoneLoginModelImpl();
        // The presenter is built only to bind itself to the fragment and model; no reference to
        // it is kept.
        new PhoneLoginPresenterImpl(phoneLoginFragment, phoneLoginModel);
        // The phone login screen takes this fragment's place in content_fl.
        FragmentUtils.replaceFragment(getFragmentManager(), phoneLoginFragment,
                AppUtils.getResourceId("content_fl", "id"));
    }

    /**
     * 打开fq账号登录
     */
    private void openFqAccountLogin() {
        FqAccountRegisterOrLoginFragment fqAccountLoginFragment = FqAccountRegisterOrLoginFragment.newInstance();

        Bundle bundle = new Bundle();
        // The key is itself read from a string resource, so the receiving fragment has to read it
        // with the same key_is_login_view lookup; true marks it as the login view.
        bundle.putBoolean(AppUtils.getStringResource(AppUtils.getResourceId("key_is_login_view", "string")), true);
        fqAccountLoginFragment.setArguments(bundle);


        FqAccountRemoteDataSource fqAccountRemoteDataSource = new FqAccountRemoteDataSource();
        // As in the phone flow, the presenter links the fragment to the remote data source and no
        // reference to it is kept.
        new FqAccountPresenterImpl(fqAccountLoginFragment,
                fqAccountRemoteDataSource);
        FragmentUtils.replaceFragment(getFragmentManager(), fqAccountLoginFragment,
                AppUtils.getResourceId("content_fl", "id"));
    }
}
