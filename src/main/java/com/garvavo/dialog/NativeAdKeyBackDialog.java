/*
 * Full-screen yes/no prompt built from dlg_keyback. Yes reports to the game through
 * AppActivity.KeybackCalled and then closes; No only closes. Both paths end in the overridden
 * dismiss, which shows the banner again before the window goes.
 */
package com.garvavo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import org.cocos2dx.cpp.AppActivity;

import ixvibex.wedding.salon.makeupsalongamesforgirls.R;

/**
 * Asks the player whether to go back.
 */
public class NativeAdKeyBackDialog extends Dialog implements View.OnClickListener {

    public NativeAdKeyBackDialog(AppActivity activity) {
        super(activity, R.style.full_screen_dialog_99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_keyback);
        findViewById(R.id.dlg_keyback_yesBtn).setOnClickListener(this);
        findViewById(R.id.dlg_keyback_noBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_keyback_yesBtn:
                // The game is told before the dialog closes.
                AppActivity.KeybackCalled();
                dismiss();
                break;
            case R.id.dlg_keyback_noBtn:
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
