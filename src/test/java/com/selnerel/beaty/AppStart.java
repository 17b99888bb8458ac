package com.selnerel.beaty;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as its host would and prints what the screen shows (README, "Start"). */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        System.out.print("== MainActivity\n" + texts(start(MainActivity.class)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.print("== dialog\n" + texts(dialog.getWindow().getDecorView()));
        }
    }
}
