/*
 * Full-screen rate prompt built from dlg_rateus. Rate first records the rating through
 * AppActivity.AppRated, then opens the store page with rateUs, then closes; Later only closes.
 * Either way, the overridden dismiss shows the banner again.
 */
package com.garvavo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import org.cocos2dx.cpp.AppActivity;

import ixvibex.wedding.salon.makeupsalongamesforgirls.R;

/**
 * Asks the player to rate the game.
 */
public class NativeAdRateUsDialog extends Dialog implements View.OnClickListener {

    public NativeAdRateUsDialog(AppActivity activity) {
        super(activity, R.style.full_screen_dialog_99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_rateus);
        findViewById(R.id.dlg_rateus_rateBtn).setOnClickListener(this);
        findViewById(R.id.dlg_rateus_laterBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_rateus_rateBtn:
                // AppRated runs before rateUs, so the rating is recorded before the store page is
                // opened.
                AppActivity.AppRated();
                AppActivity.rateUs();
                dismiss();
                break;
            case R.id.dlg_rateus_laterBtn:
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
