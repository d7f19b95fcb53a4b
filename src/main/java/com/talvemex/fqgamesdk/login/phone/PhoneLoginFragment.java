/*
 * Android fragment where the user types a phone number and taps next; the tap goes to the
 * presenter, which checks the number with the server and then calls navigateToRegister or
 * navigateToLoginAgain. Each navigation builds the next fragment, puts the number in its
 * arguments, wires a new model and presenter to it, and shows it in the content_fl container. A
 * number passed in this fragment's own arguments is read in onCreate and copied into the input
 * field once the views exist.
 */
package com.talvemex.fqgamesdk.login.phone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.login.phone.again.PhoneLoginAgainFragment;
import com.talvemex.fqgamesdk.login.phone.again.PhoneLoginAgainModelImpl;
import com.talvemex.fqgamesdk.login.phone.again.PhoneLoginAgainPresenterImpl;
import com.talvemex.fqgamesdk.login.phone.register.PhoneRegisterFragment;
import com.talvemex.fqgamesdk.login.phone.register.PhoneRegisterModelImpl;
import com.talvemex.fqgamesdk.login.phone.register.PhoneRegisterPresenterImpl;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.FragmentUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;

/**
 * 手机号登录界面.
 *
 */
public class PhoneLoginFragment extends BaseFragment
    implements PhoneLoginView, View.OnClickListener {

  /**
   * Set only through setPresenter, which the presenter's constructor calls; onClick dereferences
   * it, so a presenter must be attached before the next button is tapped.
   */
  private PhoneLoginPresenter presenter;

  private TextView titleTv;
  private EditText phoneEdit;
  private Button nextButton;
  private ImageView otherLoginIcon;

  /**
   * Optional prefill from the arguments; stays null when the fragment was created without
   * arguments.
   */
  private String phoneNumber;

  public static PhoneLoginFragment newInstance() {
    return new PhoneLoginFragment();
  }

  @Override
  public String getPhoneNumber() {
    return phoneEdit.getText().toString().trim();
  }

  @Override
  public void navigateToRegister(String phoneNumber) {
    PhoneRegisterFragment registerFragment = PhoneRegisterFragment.newInstance();

    Bundle data = new Bundle();
    // The key is the key_phone_num string resource, the same one that onCreate here and the next
    // screens read back, so sender and receiver agree on it.
    data.putString(AppUtils.getStringResource(AppUtils.getResourceId("key_phone_num", "string")), phoneNumber);
    registerFragment.setArguments(data);

    // 逻辑处理
    PhoneRegisterModelImpl model = new PhoneRegisterModelImpl();
    // The presenter is not stored here; constructing it is relied on to attach it to
    // registerFragment, in the way PhoneLoginPresenterImpl's constructor calls view.setPresenter.
    new PhoneRegisterPresenterImpl(registerFragment, model);

    FragmentUtils.showFragment(getFragmentManager(), registerFragment, AppUtils.getResourceId("content_fl", "id"));
  }

  @Override
  public void navigateToLoginAgain(String phoneNumber) {
    PhoneLoginAgainFragment loginAgainFragment = PhoneLoginAgainFragment.newInstance();

    Bundle data = new Bundle();
    data.putString(AppUtils.getStringResource(AppUtils.getResourceId("key_phone_num", "string")), phoneNumber);
    loginAgainFragment.setArguments(data);

    // 逻辑处理
    PhoneLoginAgainModelImpl model = new PhoneLoginAgainModelImpl();
    // The argument order here is model then view, the reverse of the register presenter call
    // above.
    new PhoneLoginAgainPresenterImpl(model, loginAgainFragment);

    FragmentUtils.showFragment(getFragmentManager(), loginAgainFragment, AppUtils.getResourceId("content_fl", "id"));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    titleTv.setText(getString(AppUtils.getResourceId("phone_login", "string")));

    // Runs after onCreateView has bound phoneEdit, so the number read in onCreate can be applied;
    // a null or empty number leaves the field untouched.
    if (!TextUtils.isEmpty(phoneNumber)) {
      phoneEdit.setText(phoneNumber);
    }
  }

  @Override
  public void onClick(View v) {
    // The ids come from runtime lookups, so an if chain is used instead of a switch; clicks on any
    // other view are ignored.
    if (v.getId() == AppUtils.getResourceId("next_step_btn", "id")) {
      presenter.onNextStep();
    } else if (v.getId() == AppUtils.getResourceId("other_login_way_iv", "id")) {
      goBack();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle data = getArguments();
    if (data != null) {
      phoneNumber = data.getString(AppUtils.getStringResource(AppUtils.getResourceId("key_phone_num", "string")));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View inflate = inflater.inflate(AppUtils.getResourceId("fragment_phone_login", "layout"), container, false);
    inflate.setOnTouchListener(this);

    initViews(inflate);

    return inflate;
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.showToast(msg);
  }

  /**
   * findViewById returns null for an id missing from the layout, and the setOnClickListener calls
   * below would then throw.
   */
  private void initViews(View view) {
    titleTv = view.findViewById(AppUtils.getResourceId("title_tv", "id"));
    phoneEdit = view.findViewById(AppUtils.getResourceId("phone_num_et", "id"));
    nextButton = view.findViewById(AppUtils.getResourceId("next_step_btn", "id"));
    otherLoginIcon = view.findViewById(AppUtils.getResourceId("other_login_way_iv", "id"));

    nextButton.setOnClickListener(this);
    otherLoginIcon.setOnClickListener(this);
  }

  @Override
  public void setPresenter(PhoneLoginPresenter presenter) {
    this.presenter = presenter;
  }
}
