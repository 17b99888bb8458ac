package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/** Stand-in for Bmob's callback (README, stubs): the user, or the error. */
public interface LogInListener<T> {

    void done(T user, BmobException e);
}
