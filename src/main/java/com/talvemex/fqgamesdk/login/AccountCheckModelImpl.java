/*
 * Implements AccountCheckModel with two kinds of work. Reads and writes go through the static
 * AccountDao's account table and return at once. The server calls build a request with
 * ApiRequester and hand it to RetrofitUtils with the caller's observer, so their outcome arrives
 * only through that observer.
 */
package com.talvemex.fqgamesdk.login;

import android.database.Cursor;

import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.bean.result.ResultCheckTokenBody;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.db.AccountCursor;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import io.reactivex.Observer;

public class AccountCheckModelImpl implements AccountCheckModel {
    @Override
    public AccountInfo loadSavedAccount() {
        // Only the first row of the query is read, so with several stored accounts the one
        // returned depends on AccountDao's row order. Callers check isAccountTableEmpty first,
        // because on an empty cursor moveToFirst returns false and there is no row to read.
        Cursor allAccountsCursor = AccountDao.queryAllAccounts();

        AccountCursor accountCursor = new AccountCursor(allAccountsCursor);
        accountCursor.moveToFirst();
        AccountInfo accountInfo = accountCursor.getAccountInfo();
        accountCursor.close();

        return accountInfo;
    }

    @Override
    public boolean isAccountTableEmpty() {
        Cursor cursor = AccountDao.queryAllAccounts();
        // The cursor is closed before the comparison, so every check opens and releases its own
        // query; a count of 0 returns true.
        int count = cursor.getCount();
        cursor.close();
        return count <= 0;
    }

    @Override
    public void saveAccount(AccountInfo accountInfo) {
        // All seven stored fields come straight from the AccountInfo getters, so a field left null
        // on the object is passed to AccountDao as null.
        AccountDao.saveAccount(accountInfo.getUid(), accountInfo.getAccount(), accountInfo.getPwd(),
                accountInfo.getToken(), accountInfo.getLoginType(), accountInfo.getPhone(), accountInfo.isWhiteList());
    }

    @Override
    public void checkToken(String uid, Observer<ResultContent<ResultCheckTokenBody>> observer) {
        RetrofitUtils.getInstance().checkToken(ApiRequester.getInstance().requestCheckToken(uid), observer);
    }

    @Override
    public void loginWithPassword(String account, String password, String loginType, Observer<ResultContent<ResultLoginBody>> observer) {
        RetrofitUtils.getInstance().login(ApiRequester.getInstance().requestLogin(account, password, loginType), observer);
    }
}
