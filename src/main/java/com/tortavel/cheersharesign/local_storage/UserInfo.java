/*
 * Persists the signed-in user's profile, tokens and seal info as one JSON string through
 * JsonSerializedPreference, and every setter saves the whole object. Both tokens are checked as
 * JWTs for expiry. When the access token is unusable, getAccessToken starts a refresh through API
 * and hands the new token to a listener later. updateUserInfo copies a server UserFragment in, and
 * the nested SealInfo is stored inside this object, with its changes routed back to this save.
 */
package com.tortavel.cheersharesign.local_storage;

import android.content.SharedPreferences;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;
import com.tortavel.cheersharesign.api.RefreshAccessTokenMutation;
import com.tortavel.cheersharesign.api.fragment.UserFragment;
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.api.type.UserVerifyStatus;
import com.tortavel.cheersharesign.apollographql.API;

public class UserInfo extends JsonSerializedPreference {

    /**
     * Default username before any profile is copied in.
     */
    public static final transient String GUEST_USERNAME = "_GUEST";

    /* Username */
    private String username = GUEST_USERNAME;
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
        this.save();
    }

    /**
     * Only the refresh token decides this; an expired access token alone can be refreshed without
     * signing in.
     */
    public boolean isNeedSignIn() {
        return this.isRefreshTokenInvalid();
    }

    /* access_token */
    private String accessToken = null;
    /**
     * A null or undecodable token counts as invalid; isExpired(0) allows no leeway seconds.
     */
    public boolean isAccessTokenInvalid() {
        if (this.accessToken == null) {
            return true;
        }
        try {
            JWT jwt = new JWT(this.accessToken);
            return jwt.isExpired(0);
        } catch (DecodeException e) {
            return true;
        }
    }
    public interface GetAccessTokenListener {
        void onDone(String accessToken);
    }
    /**
     * With a valid token, the listener runs at once and the token is returned. Otherwise "" is
     * returned at once and, only if a listener is given, a refresh starts; the listener later gets
     * the new token, or "" on error. With no listener and an invalid token, nothing is refreshed.
     */
    public String getAccessToken(GetAccessTokenListener listener) {
        if (this.isAccessTokenInvalid()) {
            //  Refresh for new access_token
            if (listener != null) {
                // getRefreshToken sends "" when the refresh token itself is invalid.
                API.RefreshAccessToken(this.getRefreshToken(), new API.RefreshAccessTokenListener() {
                    @Override
                    public void onErr(String msg) {
                        listener.onDone("");
                    }

                    @Override
                    public void onSuccess(RefreshAccessTokenMutation.URefreshToken refreshedTokens) {
                        // Stored first, so calls made from within the listener find a valid token.
                        setAccessToken(refreshedTokens.accessToken());
                        listener.onDone(refreshedTokens.accessToken());
                    }
                });
            }
            return "";
        }
        if (listener != null) {
            listener.onDone(this.accessToken);
        }
        return this.accessToken;
    }
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        this.save();
    }

    /* refresh_token */
    private String refreshToken = null;
    public boolean isRefreshTokenInvalid() {
        if (this.refreshToken == null) {
            return true;
        }
        try {
            JWT jwt = new JWT(this.refreshToken);
            return jwt.isExpired(0);
        } catch (DecodeException e) {
            return true;
        }
    }
    /**
     * Gives "" rather than null or an expired token.
     */
    public String getRefreshToken() {
        if (this.isRefreshTokenInvalid()) {
            return "";
        }
        return this.refreshToken;
    }
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        this.save();
    }

    /* create_time */
    private long createTime = 0;

    /* phone */
    private String phone = null;
    public String getPhone() {
        return phone;
    }

    /* email */
    private String email = null;

    /* security_question */
    private String securityQuestion = null;

    /* type */
    private String type = null;
    /**
     * Example: with a stored type and verify_status still null, the UNKNOWN raw value is returned.
     * Setting the status to VERIFIED later brings the stored type back without setting it again.
     */
    public String getType() {
        /* the type is only reported once the user is verified */
        if (UserVerifyStatus.VERIFIED.rawValue().equals(this.verify_status)) {
            return this.type;
        }
        return UserType.UNKNOWN.rawValue();
    }
    public void setType(String type) {
        this.type = type;
        this.save();
    }

    /* verify_status */
    private String verify_status = null;
    public String getVerifyStatus() {
        return verify_status;
    }

    /* bank_verified */
    private boolean bank_verified = false;

    /* wx_unionid */
    private String wx_unionid = null;

    /* wx_openid */
    private String wx_openid = null;

    /* wx_nickname */
    private String wx_nickname = null;
    public String getWxNickname() {
        return wx_nickname;
    }

    /* i_name */
    private String i_name = null;
    public String getIName() {
        return i_name;
    }

    /* i_idcard_num */
    private String i_idcard_num = null;

    /* i_idcard_front_img */
    private String i_idcard_front_img = null;

    /* i_idcard_back_img */
    private String i_idcard_back_img = null;

    /* i_img */
    private String i_img = null;

    /* i_address */
    private String i_address = null;

    /* c_company */
    private String c_company = null;
    public String getCCompany() {
        return c_company;
    }

    /* c_uscc */
    private String c_uscc = null;

    /* c_taxid */
    private String c_taxid = null;

    /* c_legal_person */
    private String c_legal_person = null;

    /* c_license_img */
    private String c_license_img = null;

    /* c_agent_img */
    private String c_agent_img = null;

    /* seal info */
    private SealInfo sealInfo = null;

    /**
     * A fresh object holds guest defaults; stored data comes back through
     * JsonSerializedPreference.load instead.
     */
    public UserInfo(SharedPreferences preferences) {
        super(preferences);
    }

    public String getIAddress() {
        return i_address;
    }

    public String getCLegalPerson() {
        return c_legal_person;
    }

    /**
     * Each setter saves, so one update commits nine times. The order does not matter to getType,
     * which checks the status when it is read.
     */
    public void updateUserInfo(UserFragment fragment) {
        this.setUsername(fragment.username());
        this.setType(fragment.type().rawValue());
        this.setVerifyStatus(fragment.verifyStatus().rawValue());
        this.setPhone(fragment.phone());
        this.setWxNickname(fragment.wxNickname());
        this.setIName(fragment.iName());
        this.setIAddress(fragment.iAddress());
        this.setCCompany(fragment.cCompany());
        this.setCLegalPerson(fragment.cLegalPerson());
    }

    /**
     * The listener is set on every call because a loaded SealInfo has none. A newly created
     * SealInfo is not saved until something in it changes.
     */
    public SealInfo getSealInfo() {
        if (this.sealInfo == null) {
            this.sealInfo = new SealInfo();
        }
        // this::save serves as the SealInfoListener, so seal changes rewrite the whole user
        // object.
        this.sealInfo.setListener(this::save);
        return this.sealInfo;
    }

    public void signOut() {

    }

    public void setIName(String iName) {
        this.i_name = iName;
        this.save();
    }

    public void setWxNickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
        this.save();
    }

    public void setCCompany(String c_company) {
        this.c_company = c_company;
        this.save();
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verify_status = verifyStatus;
        this.save();
    }

    public void setCLegalPerson(String cLegalPerson) {
        this.c_legal_person = cLegalPerson;
        this.save();
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.save();
    }

    public void setIAddress(String iAddress) {
        this.i_address = iAddress;
        this.save();
    }
}
