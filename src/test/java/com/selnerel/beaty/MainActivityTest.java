/*
 * Robolectric tests of the start screen, covering its buttons and banner, the consent dialog shown
 * on first start, and how the camera button depends on the camera permission and two storage
 * permissions. A permission prompt is answered by feeding a result back for the request intent
 * that the screen started.
 */
package com.selnerel.beaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.hjq.permissions.Permission;
import com.selnerel.beaty.activty.PrivacyActivity;
import com.selnerel.beaty.ad.AdManager;
import com.yyx.beautifylib.utils.BLConfigManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsButtonsBannerAndRegistersTheEditor() {
        MainActivity main = start(MainActivity.class);
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(main));
        // The texts come in view order, ending with the banner's ad text.
        assertTrue(texts(main).startsWith("相机\n设置\n广告\n"));
        FrameLayout banner = main.findViewById(R.id.bannerView);
        assertEquals("广告\n", texts(banner));
        assertTrue(AdManager.getInstance().videoLoaded);
        // Starting the screen must set the editor library's primary colour to #FF6121.
        assertEquals(Color.parseColor("#FF6121"), BLConfigManager.config.primaryColor);
    }

    @Test
    public void consentIsShownUntilAgreedAndOpensTheRules() {
        MainActivity main = start(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A back press must not close the dialog, because it is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

        // The rule links start PrivacyActivity from the main screen while the dialog stays open.
        click(dialog.findViewById(R.id.userRule));
        assertTrue(texts(next(main, PrivacyActivity.class)).contains("用户协议\n"));
        click(dialog.findViewById(R.id.privacyRule));
        assertTrue(texts(next(main, PrivacyActivity.class)).contains("隐私政策\n"));

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // A second start after agreeing shows no new dialog, so the latest dialog is still the one
        // that was agreed to.
        start(MainActivity.class);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesTheApp() {
        MainActivity main = start(MainActivity.class);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void cameraOpensTheEditorOnlyWithEveryPermission() {
        MainActivity main = start(MainActivity.class);
        // Camera plus entries 0 and 1 of the storage group: with these granted no prompt appears,
        // and the flow ends in the save-success toast.
        shadowOf(main.getApplication()).grantPermissions(Permission.CAMERA, Permission.Group.STORAGE[0], Permission.Group.STORAGE[1]);
        click(main, R.id.camera);
        assertEquals("保存成功", toast());

        // Revoking only the camera is enough to bring the prompt back and, once it is denied, the
        // cannot-access-camera toast.
        shadowOf(main.getApplication()).denyPermissions(Permission.CAMERA);
        click(main, R.id.camera);
        answer(main, PackageManager.PERMISSION_DENIED);
        assertEquals("无法访问相机", toast());
    }

    @Test
    public void deniedCameraCannotBeOpened() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.camera);
        answer(main, PackageManager.PERMISSION_DENIED);
        assertEquals("无法访问相机", toast());
        // Exactly one toast means the denial path shows nothing else.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The user answers the permission request with the same result for each permission. */
    private static void answer(MainActivity main, int result) {
        // The permission request is a for-result intent that carries the names asked for, so the
        // answer echoes those names with one result each.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
    }
}
