/*
 * Shows a prompt that offers to bind a phone number or to continue login, with a "don't remind
 * again" row the user can toggle. The account info is read from the fragment arguments in onCreate
 * and is passed on to the bind screen when the bind button is clicked. The continue button
 * finishes the host activity. The reminder flag starts false on each onActivityCreated and flips
 * on each tap of its row. It is written to SharedPrefs only in onDestroy.
 */
package com.talvemex.fqgamesdk.login.phone.bind;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.utils.FragmentUtils;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.SharedPrefs;

/**
 * 询问是否绑定手机号的界面
 **/
public class AskBindPhoneFragment extends BaseFragment implements View.OnClickListener {


    /**
     * 绑定手机
     */
    private Button bindPhoneButton;
    /**
     * 继续登录
     */
    private Button continueLoginButton;
    /**
     * 以后不再提醒的
     */
    private LinearLayout noRemindLayout;
    /**
     * Shows the current noRemindAgain state: iv_selected when true, iv_unselected when false.
     * toggleNoRemind and onActivityCreated always change the flag and this icon together.
     */
    private ImageView noRemindImage;
    /**
     * 此标志是否以后不提醒绑定手机
     */
    private boolean noRemindAgain = false;


    /**
     * Set from the arguments in onCreate. It stays null when no arguments were given, and that
     * null is what gets passed to the bind screen.
     */
    private AccountInfo accountInfo;

    /**
     * 打开绑定手机号的界面
     */
    private void openBindPhone(){
        BindPhoneFragment fragment = BindPhoneFragment.newInstance();
        Bundle bundle = new Bundle();
        // Uses the same string-resource key that onCreate reads, so BindPhoneFragment.onCreate
        // finds the account under it.
        bundle.putParcelable(AppUtils.getStringResource(AppUtils.getResourceId("key_account_info","string")),accountInfo);
        fragment.setArguments(bundle);
        // The presenter attaches itself to the fragment in its constructor, so the fragment holds
        // it and no reference is kept here.
        new BindPhonePresenterImpl(fragment, new BindPhoneApiImpl());
        FragmentUtils.replaceFragment(getFragmentManager(),fragment, AppUtils.getResourceId("content_fl","id"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppUtils.getResourceId("fragment_ask_bind_phone","layout"), container, false);
        view.setOnTouchListener(this);
        initViews(view);
        return view;
    }

    private void initViews(View view){
        noRemindImage = view.findViewById(AppUtils.getResourceId("no_remind_again_iv","id"));
        bindPhoneButton = view.findViewById(AppUtils.getResourceId("bind_phone_btn","id"));
        continueLoginButton = view.findViewById(AppUtils.getResourceId("continue_login_btn","id"));
        noRemindLayout = view.findViewById(AppUtils.getResourceId("no_remind_again_ll","id"));
        bindPhoneButton.setOnClickListener(this);
        continueLoginButton.setOnClickListener(this);
        noRemindLayout.setOnClickListener(this);
    }

    /**
     * 设置是否提示的图标
     */
    private void toggleNoRemind(){
        // E.g. false becomes true and shows iv_selected; a second tap goes back to false and
        // iv_unselected.
        if(noRemindAgain){
            noRemindAgain = false;
            noRemindImage.setImageResource(AppUtils.getResourceId("iv_unselected","drawable"));
        }else{
            noRemindAgain = true;
            noRemindImage.setImageResource(AppUtils.getResourceId("iv_selected","drawable"));
        }
    }

    /**
     * 结束当前的activity
     */
    private void finishActivity(){
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //init
        noRemindAgain = false;
        // Runs after onCreateView, so noRemindImage is already bound when the flag and icon are
        // reset here.
        noRemindImage.setImageResource(AppUtils.getResourceId("iv_unselected","drawable"));
    }

    @Override
    public void onClick(View v) {
        // Ids are looked up by name through getResourceId on every click and compared in turn.
        // Clicks from any other view do nothing.
        if(v.getId() == AppUtils.getResourceId("bind_phone_btn","id")){//绑定手机号
            openBindPhone();
        }else if(v.getId() == AppUtils.getResourceId("continue_login_btn","id")){//继续登录（结束当前的页面）
            finishActivity();
        }else if(v.getId() == AppUtils.getResourceId("no_remind_again_ll","id")){
            toggleNoRemind();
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
    public void onDestroy() {
        // The flag is saved under key_no_remind_again only here. The stored value is whatever
        // noRemindAgain held when the fragment was destroyed, whichever button led there.
        super.onDestroy();
        /*记录是否提示绑定手机号码*/
        SharedPrefs.getInstance().putBoolean(AppUtils.getStringResource(AppUtils.getResourceId("key_no_remind_again","string")),noRemindAgain);
    }

    @Override
    public void onResume() {
        super.onResume();
        /*获取焦点以接收按键事件*/
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        /*处理返回事件*/
        getView().setOnKeyListener( new View.OnKeyListener(){

            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )  {
                // Only the back key's ACTION_UP is consumed. ACTION_DOWN and all other keys return
                // false and pass on.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        } );
    }

}
