/*
 * Full-screen offer built from dlg_rewardedvideo. Watch asks AppActivity to display the rewarded
 * video, then makes the callCppMethod call, then closes; Cancel only closes. This class does not
 * override dismiss, so closing it does not show the banner.
 */
package com.garvavo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import org.cocos2dx.cpp.AppActivity;

import ixvibex.wedding.salon.makeupsalongamesforgirls.R;

/**
 * Offers the player a video for a reward.
 */
public class RewardedVideoDialog extends Dialog implements View.OnClickListener {

    public RewardedVideoDialog(AppActivity activity) {
        super(activity, R.style.full_screen_dialog_99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_rewardedvideo);
        findViewById(R.id.dlg_rewardedvideo_watchBtn).setOnClickListener(this);
        findViewById(R.id.dlg_rewardedvideo_cancelBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_rewardedvideo_watchBtn:
                // Both calls are made on the tap itself, the video first.
                AppActivity.displayVideoAds();
                AppActivity.callCppMethod();
                dismiss();
                break;
            case R.id.dlg_rewardedvideo_cancelBtn:
                dismiss();
                break;
        }
    }
}
