/*
 * Offers VIP to a user who does not have it. showVipDialog checks LoginConfig.isVip first and
 * calls the listener's isVip instead of showing anything when the user already has VIP. In the
 * dialog, the ad button calls showAd. The buy button opens VipActivity when a Bmob user is logged
 * in, and LoginActivity otherwise. The close button calls showAd only when onlyVip is false. Each
 * button dismisses the dialog. onlyVip also picks the background and hides the ad button. The
 * title, message and other text setters only store values for later reads.
 */
package com.selnerel.beaty.loginAndVip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobUser;

import com.selnerel.beaty.R;

public class VipDialog extends Dialog {

    private String message;
    private String title;
    private String positive;
    private String negtive;
    /**
     * -1 marks that no image resource has been set.
     */
    private int imageResId = -1;

    private RelativeLayout bg;
    private ImageView btnShowAd;
    private ImageView btnBuy;
    private ImageView btnClose;

    /**
     * When true, the dialog offers only the purchase: the ad button is hidden and closing does not
     * trigger the ad.
     */
    private boolean onlyVip;

    public static void showVipDialog(Context context, VipDialogListener vipDialogListener, boolean onlyVip) {
        if (LoginConfig.isVip()) {
            // isVip is called at once, on the caller's thread, and no dialog is built.
            vipDialogListener.isVip();
        } else {
            new VipDialog(context, vipDialogListener, onlyVip).show();
        }
    }

    public VipDialogListener vipDialogListener;

    public VipDialog(Context context, VipDialogListener vipDialogListener, boolean onlyVip) {
        super(context, R.style.CustomDialog);
        this.vipDialogListener = vipDialogListener;
        this.onlyVip = onlyVip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_vip_dialog_layout);
        setCanceledOnTouchOutside(false);
        // initView must run before initEvent because the listeners are attached to the buttons
        // that initView looks up.
        initView();
        initEvent();
    }

    private void initEvent() {
        btnShowAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vipDialogListener != null) {
                    vipDialogListener.showAd();
                }
                dismiss();
            }
        });

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (BmobUser.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), VipActivity.class));
                } else {
                    // A user who is not logged in goes to login first, with an extra marking that
                    // login started from the buy button.
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("isBuy", true);
                    getContext().startActivity(intent);
                }

                dismiss();
            }
        });

        btnClose.setOnClickListener((View view) -> {
            // Without onlyVip, closing leads to the ad just as the ad button does; with onlyVip,
            // closing only dismisses.
            if (!onlyVip && vipDialogListener != null) {
                vipDialogListener.showAd();
            }
            dismiss();
        });
    }

    @Override
    public void show() {
        // On the first show, super.show runs onCreate, so the views exist before initView below
        // looks them up again.
        super.show();
        setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled with the back key either, so the user must leave through
        // one of the three buttons.
        setCancelable(false);
        // Applies the onlyVip background and ad-button visibility again on every show.
        initView();
    }

    private void initView() {


        bg = findViewById(R.id.bg);
        btnBuy = findViewById(R.id.buy);
        btnShowAd = findViewById(R.id.showAd);
        btnClose = findViewById(R.id.close);


        if (onlyVip) {
            bg.setBackgroundResource(R.mipmap.login_vip_dialog_bg1);
            btnShowAd.setVisibility(View.GONE);
        } else {
            bg.setBackgroundResource(R.mipmap.login_vip_dialog_bg);
            btnShowAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each setter returns this so that calls can be chained.
     */
    public VipDialog setVipDialogListener(VipDialogListener vipDialogListener) {
        this.vipDialogListener = vipDialogListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public VipDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public VipDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public String getPositive() {
        return positive;
    }

    public VipDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }


    public String getNegtive() {
        return negtive;
    }

    public VipDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public VipDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }
}
