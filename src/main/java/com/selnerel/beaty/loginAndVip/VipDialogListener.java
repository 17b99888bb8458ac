/*
 * Callbacks VipDialog makes: showAd for the ad route, and isVip when the user is already VIP.
 */
package com.selnerel.beaty.loginAndVip;

public interface VipDialogListener {

    void showAd();

    void isVip();
}
