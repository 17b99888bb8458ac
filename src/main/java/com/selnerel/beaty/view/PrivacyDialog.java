/*
 * Gates first use on consent: the "agreed" flag in the private "privacy" preferences decides
 * whether the dialog appears, and only the agree button sets it. The two links inside open the
 * agreement or the policy screen without closing the dialog.
 */
package com.selnerel.beaty.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.selnerel.beaty.R;
import com.selnerel.beaty.activty.PrivacyActivity;

/**
 * The privacy consent, shown at start until the user agrees; only its buttons close it, and
 * disagreeing closes the activity.
 */
public final class PrivacyDialog {

    public static void showPrivacy(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (preferences.getBoolean("agreed", false)) {
            return;
        }
        View view = View.inflate(activity, R.layout.privacy_dialog, null);
        view.findViewById(R.id.userRule).setOnClickListener(v -> PrivacyActivity.showRule(activity, 1));
        view.findViewById(R.id.privacyRule).setOnClickListener(v -> PrivacyActivity.showRule(activity, 2));
        // With cancel turned off, back presses leave the dialog open, so the user has to press one
        // of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> preferences.edit().putBoolean("agreed", true).apply())
                .setNegativeButton("不同意", (dialog, which) -> activity.finish())
                .show();
    }
}
