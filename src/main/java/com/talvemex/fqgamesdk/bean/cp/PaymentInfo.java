/*
 * Carries the details of one payment order as fourteen strings: product code, amount, item name,
 * role and server details, user id and free-form extra data. It implements Parcelable so an
 * instance can be written to an Android Parcel and rebuilt from one. writeToParcel writes the
 * fields in a fixed order. CREATOR calls the Parcel constructor, which reads them back in that
 * same order. No field is checked, so any of them may be null.
 */
package com.talvemex.fqgamesdk.bean.cp;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvemex.fqgamesdk.utils.AppUtils;

public class PaymentInfo implements Parcelable {

    /*
    * 商品编号
    * */
    private String productCode;
    /*
    * 价格
    * */
    private String orderAmount;

    /*商品名称*/
    private String subject = AppUtils.getStringResource(AppUtils.getResourceId("default_subject", "string"));
    /*角色名称*/
    private String roleName;
    /*CP订单号*/
    private String cpBillNo;
    /*用户Id*/
    private String uid;
    /*区服Id*/
    private String serverId;
    /*CP自定义信息*/
    private String extraInfo;
    /*备注*/
    private String remark;
    /*角色等级*/
    private String roleLevel;
    /*角色Id*/
    private String roleId;
    /*帮派名称*/
    private String partyName;
    /*服务器名称*/
    private String serverName;
    /*TD 账号*/
    private String tdAppId;

    /**
     * Every field stays null except subject. The field initializer fills subject from the string
     * resource named default_subject, looked up through AppUtils, when the instance is built.
     */
    public PaymentInfo() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCpBillNo() {
        return cpBillNo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Returns the amount exactly as set, for example "6.00"; nothing here parses it or checks its
     * range.
     */
    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * Returns the resource default unless setSubject or a Parcel restore replaced it. Calling
     * setSubject(null) makes it null.
     */
    public String getSubject() {
        return subject;
    }

    public String getTdAppId() {
        return tdAppId;
    }

    public String getUid() {
        return uid;
    }

    public void setCpBillNo(String cpBillNo) {
        this.cpBillNo = cpBillNo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTdAppId(String tdAppId) {
        this.tdAppId = tdAppId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Lists the fourteen fields in the same order as the parcel layout.
        return "PaymentInfo{" +
                "productCode='" + productCode + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", subject='" + subject + '\'' +
                ", roleName='" + roleName + '\'' +
                ", cpBillNo='" + cpBillNo + '\'' +
                ", uid='" + uid + '\'' +
                ", serverId='" + serverId + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", remark='" + remark + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleId='" + roleId + '\'' +
                ", partyName='" + partyName + '\'' +
                ", serverName='" + serverName + '\'' +
                ", tdAppId='" + tdAppId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. The Parcel constructor reads the same
        // fourteen strings in the same sequence. Adding, removing or moving a field means changing
        // both places together, or values land in the wrong fields.
        dest.writeString(this.productCode);
        dest.writeString(this.orderAmount);
        dest.writeString(this.subject);
        dest.writeString(this.roleName);
        dest.writeString(this.cpBillNo);
        dest.writeString(this.uid);
        dest.writeString(this.serverId);
        dest.writeString(this.extraInfo);
        dest.writeString(this.remark);
        dest.writeString(this.roleLevel);
        dest.writeString(this.roleId);
        dest.writeString(this.partyName);
        dest.writeString(this.serverName);
        dest.writeString(this.tdAppId);
    }

    /**
     * Android finds this public static field by name to rebuild PaymentInfo objects from a Parcel,
     * so it must keep this name and stay public and static.
     */
    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which does the field reads.
            return new PaymentInfo( source );
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            // Returns a new array with size slots, all null.
            return new PaymentInfo[size];
        }
    };

    /**
     * Rebuilds an instance from data written by writeToParcel. The subject initializer, with its
     * AppUtils lookup, still runs first; its value is then overwritten by the parceled subject.
     */
    protected PaymentInfo(Parcel in) {
        this.productCode = in.readString();
        this.orderAmount = in.readString();
        this.subject = in.readString();
        this.roleName = in.readString();
        this.cpBillNo = in.readString();
        this.uid = in.readString();
        this.serverId = in.readString();
        this.extraInfo = in.readString();
        this.remark = in.readString();
        this.roleLevel = in.readString();
        this.roleId = in.readString();
        this.partyName = in.readString();
        this.serverName = in.readString();
        this.tdAppId = in.readString();
    }
}
