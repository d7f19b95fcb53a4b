/*
 * One saved account held as eight fields set by the constructor; uid, token and phone can be
 * replaced later, and the rest keep their constructed values. The Parcel constructor and
 * writeToParcel match field by field, so adding, removing or reordering a field means changing
 * both, otherwise values read back land in the wrong fields.
 */
package com.talvemex.fqgamesdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved account, one row of the account table. Parcelable so that screens can hand it on in
 * their arguments.
 */
public class AccountInfo implements Parcelable {

    private String uid;
    private String account;
    private String pwd;
    private String token;
    private String loginType;
    private String phone;
    /**
     * No getter reads timestamp; it is only carried through the constructor and the parcel.
     */
    private long timestamp;
    private boolean isWhiteList;

    public AccountInfo(String uid, String account, String pwd, String token, String loginType, String phone, long timestamp, boolean isWhiteList) {
        this.uid = uid;
        this.account = account;
        this.pwd = pwd;
        this.token = token;
        this.loginType = loginType;
        this.phone = phone;
        this.timestamp = timestamp;
        this.isWhiteList = isWhiteList;
    }

    protected AccountInfo(Parcel in) {
        // Delegates to the main constructor with the values in parcel order; since 1 or 0 is
        // written, the int read back is nonzero exactly when isWhiteList was true.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readInt() != 0);
    }

    public String getUid() {
        return uid;
    }

    public String getAccount() {
        return account;
    }

    public String getPwd() {
        return pwd;
    }

    public String getToken() {
        return token;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isWhiteList() {
        return isWhiteList;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Written in the constructor's order, which the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(account);
        dest.writeString(pwd);
        dest.writeString(token);
        dest.writeString(loginType);
        dest.writeString(phone);
        dest.writeLong(timestamp);
        dest.writeInt(isWhiteList ? 1 : 0);
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild an AccountInfo from a Parcel;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel source) {
            return new AccountInfo(source);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
}
