/*
 * Shared Robolectric helpers. Each test starts logged out, screens are built through a full
 * lifecycle, and clicks drain the main looper so that callbacks and toasts have run before any
 * assertion. next follows the intent an activity last launched and builds that screen, which lets
 * tests walk from screen to screen, and texts flattens the visible text so it can be compared.
 */
package com.selnerel.beaty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.selnerel.beaty.loginAndVip.LoginConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's screens as a user would: start, type, click, read. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void logOut() {
        // LoginConfig keeps the VIP end time in a static field, so re-reading it after logout
        // resets it to 0 and no VIP state carries over between tests.
        BmobUser.logOut();
        LoginConfig.checkTempVip();
    }

    /** Creates the account and leaves it logged out. */
    protected static void register(String account, String password) {
        BmobUser user = new BmobUser();
        user.setUsername(account);
        user.setPassword(password);
        // The callback logs out whether sign-up succeeded or not, because the error is ignored.
        user.signUp((u, e) -> BmobUser.logOut());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the activity opened last, which must be of the given type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the next started intent removes it from the queue, so consecutive calls see
        // consecutive launches; when none is left the intent is null and the test fails on
        // getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void idle() {
        // Runs everything queued on the main looper, such as callbacks posted by a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts shown in the view and its children, one a line. */
    protected static String texts(View view) {
        // A shown TextView yields its own text and a hidden one yields nothing; a fresh settings
        // screen, for example, begins "设置\n未登录，点击登录\n".
        if (view instanceof TextView && view.isShown()) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
