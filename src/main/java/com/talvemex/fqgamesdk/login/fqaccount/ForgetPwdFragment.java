/*
 * Shows a screen telling the user to contact customer service to reset a forgotten password, with
 * the contact text shown in red, and a button that returns by popping the back stack. onCreateView
 * inflates a layout looked up by name and binds the views, then onActivityCreated fills in the
 * message, so the bound TextView must exist by then. When the fragment is destroyed it sends
 * RESULT_OK with a login-view flag to its target fragment, so a target must be set before it is
 * shown.
 */
package com.talvemex.fqgamesdk.login.fqaccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.utils.AppUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ForgetPwdFragment extends BaseFragment implements View.OnClickListener {

    private TextView pleaseCallCustomerServiceTv;
    private Button backLoginButton;

    /**
     * Resource ids are resolved by name at runtime, so a missing id gives no view and the listener
     * call here throws.
     */
    private void initViews(View view){
        pleaseCallCustomerServiceTv = view.findViewById(AppUtils.getResourceId("please_call_customer_service_tv", "id"));
        backLoginButton = view.findViewById(AppUtils.getResourceId("back_login", "id"));
        backLoginButton.setOnClickListener(this);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only the exact string "1" selects the phone branch; any other value, including an empty
        // string, shows the customer service name instead.
        String isShowPhone = AppUtils.getStringResource(AppUtils.getResourceId("is_show_customer_service_phone","string"));
        if("1".equals(isShowPhone)){
            final String prefix = AppUtils.getStringResource(AppUtils.getResourceId("please_call_customer_service", "string"));
            final String suffix = AppUtils.getStringResource(AppUtils.getResourceId("customer_service_will_change_your_pwd", "string"));
            final String contact = KeyConfig.customerServiceContact;
            final String str = prefix + contact + suffix;
            final SpannableStringBuilder style = new SpannableStringBuilder(str);
            // The span covers only the inserted contact; with "Call " + "123" + "...", it spans
            // indexes 5 to 8. A null contact would be concatenated as the text "null", but calling
            // length() on it throws.
            style.setSpan(new ForegroundColorSpan(Color.RED), prefix.length(), prefix.length() + contact.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pleaseCallCustomerServiceTv.setText(style);

        }else{
            // Same span arithmetic as the phone branch, using the service name as the red part; a
            // null name fails on length() the same way.
            final String prefix = AppUtils.getStringResource(AppUtils.getResourceId("please_contact_customer_service", "string"));
            final String suffix = AppUtils.getStringResource(AppUtils.getResourceId("customer_service_will_change_your_pwd", "string"));
            final String contact = KeyConfig.customerServiceName;
            final String str = prefix + contact + suffix;
            final SpannableStringBuilder style = new SpannableStringBuilder(str);
            style.setSpan(new ForegroundColorSpan(Color.RED), prefix.length(), prefix.length() + contact.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pleaseCallCustomerServiceTv.setText(style);
        }
    }

    @Override
    public void onClick(View v) {
        // The id is looked up again on each click and compared with the clicked view, so only the
        // back button reacts.
        if(v.getId() == AppUtils.getResourceId("back_login", "id")){
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(AppUtils.getResourceId("fragment_forget_pwd", "layout"), container, false);
        // The root view's touch listener is this fragment, via the type it inherits from
        // BaseFragment.
        view.setOnTouchListener(this);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs on every destruction, not only after the back button, and getTargetFragment()
        // returning null would throw here.
        Intent intent = new Intent();
        intent.putExtra(AppUtils.getStringResource(AppUtils.getResourceId("key_is_login_view","string")),true);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
