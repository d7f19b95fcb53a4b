/*
 * Drives visitor registration: startRegister asks the model for one request and maps the reply's
 * response code onto the view. Code 00000 saves the returned account and reports success. Codes
 * 30005, 30010 and 30022 each report failure with their own message string, and any other code or
 * a transport error reports the generic login_fail message. Each path ends in onLoginSuccess or
 * onLoginFail, which in AutoRegisterFragment close the screen.
 */
package com.talvemex.fqgamesdk.login.auto;

import io.reactivex.disposables.Disposable;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.init.InitActivity;
import com.talvemex.fqgamesdk.utils.AdjustTracker;
import com.talvemex.fqgamesdk.utils.AppUtils;

import io.reactivex.Observer;

public class AutoRegisterPresenterImpl implements AutoRegisterPresenter{

    private AutoRegisterView view;
    private AutoRegisterModel model;

    /**
     * Constructing the presenter wires it into the view through setPresenter, so creating this
     * object is all the setup the view needs before it calls startRegister.
     */
    public AutoRegisterPresenterImpl(AutoRegisterView view, AutoRegisterModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    @Override
    public void startRegister() {
        // Sends one visitor registration request. The outcome arrives through the observer: onNext on a
        // server reply, onError on a transport failure.
        model.requestRegister(new Observer<ResultContent<ResultRegisterBody>>() {
            @Override
            public void onNext(ResultContent<ResultRegisterBody> resultContent) {
                // A failure, listed or not, ends the visitor login: the game is told and the
                // screen closes.
                String code = resultContent.getHead().getResponseCode();
                // For example, a reply with code 30010 calls onLoginFail with the
                // request_params_error string, while an unlisted code such as 30001 falls to
                // default and gets login_fail.
                switch (code){
                    case "00000":
                        //直接登录游戏
                        ResultRegisterBody body = resultContent.getBody();
                        //保存登录信息并直接登录游戏
                        saveLoginInfo(body);
                        if (resultContent.getBody().isRegister()){
                            if (InitActivity.initialized){

                            }
                        }
                        break;
                    // The server reports the account already exists.
                    case "30005":
                        //该账号已存在 （请再次尝试）
                        view.onLoginFail(AppUtils.getStringResource(AppUtils.getResourceId("account_exist", "string")));
                        break;
                    case "30010":
                        //请求参数错误
                        view.onLoginFail(AppUtils.getStringResource(AppUtils.getResourceId("request_params_error", "string")));
                        break;
                    case "30022":
                        //注册异常
                        view.onLoginFail(AppUtils.getStringResource(AppUtils.getResourceId("register_exception", "string")));
                        break;
                    default:
                        view.onLoginFail(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                        break;
                }
            }

            // The Disposable is not kept, so the request cannot be cancelled from this presenter.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            // Network or parse failure.
            @Override
            public void onError(Throwable e) {
                view.onLoginFail(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
            }
        });
    }

    /**
     * Order matters: the token and account are stored before view.onLoginSuccess, because the view
     * finishes the activity as soon as it is told. The account is saved with the
     * login_type_visitor type and an empty phone.
     */
    private void saveLoginInfo(ResultRegisterBody body){
        AdjustTracker.trackRegister();
        KeyConfig.loginToken = body.getToken();
        String account = body.getUserName();
        String pwd = body.getPwd();
        //保存到数据库
        model.saveUser(body.getUid(), account, pwd, body.getToken(), AppUtils.getStringResource(AppUtils.getResourceId("login_type_visitor", "string")), "", body.isWhiteList());
        //返回登录成功
        view.onLoginSuccess(body.getUid(), body.getToken() ,body.getUserName(), body.isWhiteList());
    }

}
