/*
 * Writes a login response into BsnlCacheSDK under fixed string keys: the token and its expiry, the
 * account fields, the user identity and, when present, the parent's name and mobile.
 * cacheLoginInfo fans out to cacheToken and cacheUser. All three methods are static synchronized,
 * so they lock on the LoginSDK class and two concurrent caching calls cannot interleave their
 * writes.
 */
package com.fenvalin.redianbusiness.sdks;

import android.text.TextUtils;

import com.fenvalin.redianbusiness.base.base.BaseApplication;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.entity.AccountInfo;
import com.fenvalin.redianbusiness.module.entity.LoginInfo;

public class LoginSDK {

    public synchronized static void cacheLoginInfo(LoginInfo loginInfo) {
        if (loginInfo == null)
            return;

        // tokenDTO is read without a null check, so every LoginInfo passed in must carry one.
        cacheToken(loginInfo.tokenDTO.tokenId, loginInfo.tokenDTO.tokenExpirySecond);
        // A missing account leaves any account keys cached earlier untouched rather than clearing
        // them.
        if (loginInfo.accountInfoDTO != null) {
            cacheUser(loginInfo.accountInfoDTO);
        }
        BsnlCacheSDK.putIntBySP(BaseApplication.getContext(), "tag_cacheuser_identity", loginInfo.userIdentity);
        if (loginInfo.fatherInfo != null) {
            BsnlCacheSDK.putStringBySP(BaseApplication.getContext(), "tag_cachefather_name", loginInfo.fatherInfo.name);
            BsnlCacheSDK.putStringBySP(BaseApplication.getContext(), "tag_cachefather_tel", loginInfo.fatherInfo.mobile);
        }
    }

    private synchronized static void cacheToken(String tokenId, long tokenExpirySecond) {
        // A null or empty token removes the stored token instead of writing it, and the expiry is
        // written only together with a non-empty token.
        if (!TextUtils.isEmpty(tokenId)) {
            BsnlCacheSDK.putTokenBySP(tokenId);
            BsnlCacheSDK.putTokenBySPTime(tokenExpirySecond);
        } else {
            BsnlCacheSDK.removeTokenBySP();
        }

    }

    public synchronized static void cacheUser(AccountInfo accountInfo) {
        if (accountInfo != null) {
            BsnlCacheSDK.putStringBySP(BaseApplication.getContext(), "tag_cacheuid", accountInfo.accountUid);
            BsnlCacheSDK.putStringBySP(BaseApplication.getContext(), "tag_cacheaccount_id", accountInfo.accountId);
            // The whole AccountInfo object is stored through BsnlCacheSDK.put, unlike the
            // single-field SharedPreferences writes around it.
            BsnlCacheSDK.put("tag_cacheuser", accountInfo);
            BsnlCacheSDK.putStringBySP(BaseApplication.getContext(), "tag_cachemobile", accountInfo.mobile);
            BsnlCacheSDK.putStringBySP(BaseApplication.getContext(), "tag_cachefather_invite_code", accountInfo.fatherInviteCode);
            BsnlCacheSDK.putStringBySP(BaseApplication.getContext(), "tag_cacheinvite_code", accountInfo.inviteCode);
            BsnlCacheSDK.putIntBySP(BaseApplication.getContext(), "tag_cacheuser_role", accountInfo.role);
        }
    }
}
