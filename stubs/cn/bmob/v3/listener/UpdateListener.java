package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/** Stand-in for Bmob's callback (README, stubs): the error, or null when saved. */
public interface UpdateListener {

    void done(BmobException e);
}
