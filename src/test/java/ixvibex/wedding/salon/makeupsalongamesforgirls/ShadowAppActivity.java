/*
 * Robolectric shadow for AppActivity that replaces each of its three static native methods with a
 * body that appends the method's own name to nativeCalls, in call order.
 */
package ixvibex.wedding.salon.makeupsalongamesforgirls;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's C++ side: records the calls to AppActivity's native methods.
 */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {

    /**
     * Static, so it is shared by every shadowed instance and every test in the JVM, and nothing
     * here clears it.
     */
    public static final List<String> nativeCalls = new ArrayList<String>();

    @Implementation
    protected static void callCppMethod() {
        nativeCalls.add("callCppMethod");
    }

    @Implementation
    protected static void KeybackCalled() {
        nativeCalls.add("KeybackCalled");
    }

    @Implementation
    protected static void AppRated() {
        nativeCalls.add("AppRated");
    }
}
