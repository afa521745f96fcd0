// Stand-in for the cocos2d-x engine's activity: a plain Activity whose content is mFrameLayout,
// where the game's view would be. The engine itself is not part of this project.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    protected FrameLayout mFrameLayout;
    private boolean enableVirtualButton = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    public void setEnableVirtualButton(boolean value) {
        enableVirtualButton = value;
    }
}
