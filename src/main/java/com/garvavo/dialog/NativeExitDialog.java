/*
 * Full-screen quit prompt built from dlg_exit. It keeps the AppActivity it was built with so that
 * Yes can finish it; No only closes. Both buttons go through the overridden dismiss, which shows
 * the banner again.
 */
package com.garvavo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import org.cocos2dx.cpp.AppActivity;

import ixvibex.wedding.salon.makeupsalongamesforgirls.R;

/**
 * Asks the player whether to quit the game.
 */
public class NativeExitDialog extends Dialog implements View.OnClickListener {

    /**
     * Set once in the constructor; the Yes button uses it to finish the game.
     */
    public AppActivity mExitActivity = null;

    public NativeExitDialog(AppActivity activity) {
        super(activity, R.style.full_screen_dialog_99);
        mExitActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_exit);
        findViewById(R.id.dlg_exit_yesBtn).setOnClickListener(this);
        findViewById(R.id.dlg_exit_noBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_exit_yesBtn:
                // Closing the dialog first takes its window down before the activity that owns it
                // finishes.
                dismiss();
                mExitActivity.finish();
                break;
            case R.id.dlg_exit_noBtn:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // The banner was hidden when the dialog opened
        AppActivity.showBannerAd();
        super.dismiss();
    }
}
