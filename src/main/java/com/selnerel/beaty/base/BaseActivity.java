/*
 * Base for the app's screens, run in a fixed order: the subclass's layout is set, ButterKnife
 * binds its fields, and only then does the subclass's init run. onDestroy closes any loading
 * dialog before unbinding, and showLoading keeps at most one dialog open at a time.
 */
package com.selnerel.beaty.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen: sets the layout of getContentViewId(), binds it, then calls init(); shows a
 * loading dialog and tips; an error tip is marked ✘ and a success tip ✔.
 */
public abstract class BaseActivity extends Activity {
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog loading;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must exist before binding, and binding must finish before init, because
        // subclasses such as VipActivity use their @BindView fields inside init.
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }

    public void showLoading(String message) {
        // Dismissing first makes a second call replace the dialog rather than stack one that
        // hideLoading could no longer reach.
        hideLoading();
        loading = ProgressDialog.show(this, null, message);
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void showNormalTip(View view, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showErrorTip(View view, String message) {
        showNormalTip(view, "✘ " + message);
    }

    public void showSuccessTip(View view, String message) {
        showNormalTip(view, "✔ " + message);
    }
}
