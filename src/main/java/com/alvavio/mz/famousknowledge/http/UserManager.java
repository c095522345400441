/*
 * Stores the logged-in user's data in two places and reads it back: a greenDAO user table reached
 * through MyApplication's DAO session, and key-value preferences via SharedPrefUtil and
 * PreferenceHelper. getManager creates one shared instance on first call, bound to the application
 * context, and caches the DAO in a static field that the table getters use. Each table getter
 * queries for a row whose column is non-null and falls back to an empty or zero default. save
 * keeps the table to one user so those unique() queries succeed, and clearUp wipes the
 * preferences, the in-memory token and that row.
 */
package com.alvavio.mz.famousknowledge.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserInfoResp;
import com.alvavio.mz.famousknowledge.config.ConfigMZConstant;
import com.alvavio.mz.famousknowledge.db.UserBeen;
import com.alvavio.mz.famousknowledge.db.UserBeenDao;
import com.alvavio.mz.famousknowledge.exception.MZException;
import com.alvavio.mz.famousknowledge.util.LogUtils;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.rtsjlibrary.http.User;

public class UserManager {
    /**
     * volatile, so the double-checked creation in getManager publishes a fully built instance to
     * other threads.
     */
    private static volatile UserManager mUserManager;
    private static UserBeenDao userBeenDao;
    private Context mContext;

    private UserManager(Context context) {
        this.mContext = context;
    }

    /**
     * Only the first call's context is used, and later callers share that instance. The
     * application context is stored, so no Activity is held.
     */
    public static UserManager getManager(Context context) {
        if (mUserManager == null) {
            synchronized (UserManager.class) {
                if (mUserManager == null) {
                    // The DAO is assigned before the instance is published, so any caller that
                    // gets the instance also sees the field set.
                    userBeenDao = MyApplication.getMyapp().getDaoSession().getUserBeenDao();
                    mUserManager = new UserManager(context.getApplicationContext());
                }
            }
        }
        return mUserManager;
    }

    public String getTokenFromDB() {

        // Fetches its own DAO from the session instead of using the static field.
        UserBeenDao userBeenDao = MyApplication.getMyapp().getDaoSession().getUserBeenDao();
        userBeenDao.loadAll();
        // greenDAO's unique() returns null for no match and throws when more than one row matches,
        // so these getters rely on save keeping one user row.
        UserBeen unique = userBeenDao.queryBuilder()
                .where(UserBeenDao.Properties.Token.isNotNull())
                .unique();
        if (unique != null) return unique.getToken();
        else return "";

    }

    public String getHeadUrlFromDB() {
        UserBeen unique = userBeenDao.queryBuilder()
                .where(UserBeenDao.Properties.HeadImgUrl.isNotNull())
                .unique();
        if (unique != null) return unique.getHeadImgUrl();
        else return "";

    }

    public String getNickName() {
        UserBeen unique = userBeenDao.queryBuilder()
                .where(UserBeenDao.Properties.NickName.isNotNull())
                .unique();
        if (unique != null) return unique.getNickName();
        else return "";
    }

    public String getSignature() {
        UserBeen unique = userBeenDao.queryBuilder()
                .where(UserBeenDao.Properties.Signature.isNotNull())
                .unique();
        if (unique != null) return unique.getSignature();
        else return "";
    }

    public Long getId() {
        UserBeen unique = userBeenDao.queryBuilder()
                .where(UserBeenDao.Properties.Id.isNotNull())
                .unique();
        // Returns 0L when no row exists; clearUp passes this value straight to deleteByKey.
        if (unique != null) return unique.getId();
        else return 0L;
    }

    public String getNo() {
        UserBeen unique = userBeenDao.queryBuilder()
                .where(UserBeenDao.Properties.No.isNotNull())
                .unique();
        if (unique != null) return unique.getNo();
        else return "";
    }

    public int getFansNum() {
        UserBeen unique = userBeenDao.queryBuilder()
                .where(UserBeenDao.Properties.FansNum.isNotNull())
                .unique();
        if (unique != null) return unique.getFansNum();
        else return 0;
    }

    public String getTelNum() {
        UserBeen unique = userBeenDao.queryBuilder()
                .where(UserBeenDao.Properties.TelNumber.isNotNull())
                .unique();
        // Unlike the other string getters, the fallback here is a fixed digit string rather than
        // empty.
        if (unique != null) return unique.getTelNumber();
        else return "00000000000";
    }

    public int getAttentionNum() {
        UserBeen unique = userBeenDao.queryBuilder()
                .where(UserBeenDao.Properties.AttentionNum.isNotNull())
                .unique();
        if (unique != null) return unique.getAttentionNum();
        else return 0;
    }
    public void updateUser(QueryUserInfoResp.DataBean dataBean) throws MZException {
        if (dataBean != null){
            // Finds the row by the token currently held in ConfigMZConstant.MZ_TOKEN. Only the six
            // profile fields below are copied; fields such as fans count, phone number and token
            // keep their stored values.
            UserBeen unique = userBeenDao.queryBuilder().where(UserBeenDao.Properties.Token.eq(ConfigMZConstant.MZ_TOKEN)).unique();
            unique.setNickName(dataBean.getNickName());
            unique.setSignature(dataBean.getSignature());
            unique.setAccountName(dataBean.getAccountName());
            unique.setBirthday(dataBean.getBirthday());
            unique.setHeadImgUrl(dataBean.getHeadImgUrl());
            unique.setAttentionNum(dataBean.getAttentionNum());
            userBeenDao.update(unique);
        } else {
            // A null dataBean is reported to the caller as an MZException rather than ignored.
            throw new MZException("databean null");
        }
    }

    public void clearUp() {
        // Clears all SharedPrefUtil preferences first, then resets the cached token and removes
        // the token key.
        SharedPrefUtil.clearUp(mContext);
        ConfigMZConstant.MZ_TOKEN = "";
        SharedPrefUtil.remove(mContext, "token");

        Log.e("DB_USER_INFO_TAG",""+userBeenDao.loadAll().toString());
        // getId queries the table, so it must run before the row is deleted; the log lines around
        // it print the table before and after.
        userBeenDao.deleteByKey(getId());
        Log.e("DB_USER_INFO_TAG",""+userBeenDao.loadAll().toString());
    }

    @Deprecated
    public String getToken() {
        // Reads the token from preferences, which clearUp removes; getTokenFromDB reads it from
        // the table instead.
        return SharedPrefUtil.getString(mContext, "token", "");
    }

    public String getUsername() {
        return PreferenceHelper.getInstance(mContext).getString("username", "");
    }

    public String getInviteCode() {
        return PreferenceHelper.getInstance(mContext).getString("inviteCode", "");
    }

    public String getUserId() {
        return PreferenceHelper.getInstance(mContext).getString("userid", "");
    }

    public String getCookie() {
        return PreferenceHelper.getInstance(mContext).getString("cookie", "");
    }

    public boolean isCertified() {
        return PreferenceHelper.getInstance(mContext).getBoolean("certified", false);
    }

    public String getPassword() {
        return PreferenceHelper.getInstance(mContext).getString("pwd", "");
    }

    public String getPhoto() {
        return PreferenceHelper.getInstance(mContext).getString("photo", "");
    }

    public void saveUser(User user) {
        if (null != user) {
            // A null user is ignored, leaving any previously saved user in place.
            SharedPrefUtil.saveOject(mContext, "user", user);
        }
    }

    public UserBeen searchById(Long uid) {
        // load returns null when no row has this key.
        return userBeenDao.load(uid);
    }

    public UserBeen searchByNo(String no) {
        // Like the getters, unique() throws if several rows share the number.
        return userBeenDao.queryBuilder().
                where(UserBeenDao.Properties.No.eq(no))
                .unique();
    }

    /**
     * Inserts or updates, depending on whether the entity has a key. A new user replaces the one
     * kept from an earlier login, so the getters' unique() finds one row.
     */
    public void save(UserBeen userBeen) {
        if (userBeen != null) {
            if (userBeen.getId() == null) {
                userBeenDao.deleteAll();
            }
            userBeenDao.save(userBeen);
        }
    }

    public void removeUser() {
        // Removes only the preference entry written by saveUser; the table row is left for
        // clearUp.
        SharedPrefUtil.remove(mContext, "user");
    }


    /**
     * 提示用户先进行认证
     */

    public void openUserForHuiFuTianXia(final Activity context) {
        LogUtils.i("认证",context.getLocalClassName());
        // Shows a two-button prompt on the given Activity. The positive button only logs and
        // dismisses, and AlertDialog closes itself after the negative click, so neither button
        // opens another screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("还未认证个人信息").setMessage("请先进行认证").setPositiveButton("去认证", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                LogUtils.i("认证111",context.getLocalClassName());
                dialog.dismiss();
            }
        })

                .setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

}
