/*
 * Keeps accounts, passwords and saved values in static maps for the process and answers each call
 * by invoking its listener at once on the calling thread, whereas Bmob's SDK answers after a
 * network round trip.
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Bmob's accounts (README, stubs), an account service that cannot be had here. The
 * accounts, their passwords and saved values live in memory for the process; a taken username is
 * error 202, a wrong password 101 and a wrong old password 210.
 */
public class BmobUser {
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static final Map<String, Map<String, Object>> VALUES = new HashMap<>();
    private static BmobUser current;

    private String username;
    private String password;
    private final Map<String, Object> values = new HashMap<>();

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    /** Creates the account and logs it in. */
    public void signUp(SaveListener<BmobUser> listener) {
        if (PASSWORDS.containsKey(username)) {
            listener.done(null, new BmobException(202, "username '" + username + "' already taken."));
            return;
        }
        PASSWORDS.put(username, password);
        VALUES.put(username, new HashMap<>(values));
        current = this;
        listener.done(this, null);
    }

    /** Saves this user's values. */
    public void update(UpdateListener listener) {
        if (!PASSWORDS.containsKey(username)) {
            listener.done(new BmobException(101, "object not found for " + username + "."));
            return;
        }
        VALUES.put(username, new HashMap<>(values));
        listener.done(null);
    }

    public static void loginByAccount(String account, String password, LogInListener<BmobUser> listener) {
        if (!password.equals(PASSWORDS.get(account))) {
            listener.done(null, new BmobException(101, "username or password incorrect."));
            return;
        }
        BmobUser user = new BmobUser();
        user.username = account;
        // Copies only values saved by signUp or update; setValue without update is lost at the
        // next login.
        user.values.putAll(VALUES.get(account));
        current = user;
        listener.done(user, null);
    }

    public static void updateCurrentUserPassword(String oldPassword, String newPassword, UpdateListener listener) {
        if (current == null) {
            listener.done(new BmobException(9024, "please login first."));
        } else if (!oldPassword.equals(PASSWORDS.get(current.username))) {
            listener.done(new BmobException(210, "old password incorrect."));
        } else {
            PASSWORDS.put(current.username, newPassword);
            listener.done(null);
        }
    }

    public static BmobUser getCurrentUser() {
        return current;
    }

    public static boolean isLogin() {
        return current != null;
    }

    public static void logOut() {
        current = null;
    }
}
