/*
 * Shows the full-screen offline notice from dlg_internet; its OK button only closes it and tells
 * the game nothing.
 */
package com.garvavo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import org.cocos2dx.cpp.AppActivity;

import ixvibex.wedding.salon.makeupsalongamesforgirls.R;

/**
 * Tells the player that the device is offline.
 */
public class InternetDialog extends Dialog implements View.OnClickListener {

    public InternetDialog(AppActivity activity) {
        super(activity, R.style.full_screen_dialog_99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the button lookup finds nothing.
        setContentView(R.layout.dlg_internet);
        findViewById(R.id.dlg_internet_okBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_internet_okBtn:
                dismiss();
                break;
        }
    }
}
