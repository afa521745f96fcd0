package com.garvavo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvavo.model.MoreAppsModel;
import com.google.gson.Gson;

/**
 * The more-apps list's cache: when it was last fetched, and the last answer, kept as JSON.
 */
public class MyPrefs {

    private static final String PREFS_NAME = "MyPrefs";
    private static final String KEY_CHECK_FOR_NEW_MORE_APPS = "checkForNewMoreApps";
    private static final String KEY_APPS_OBJECT = "appsObject";

    private final SharedPreferences mPrefs;

    public MyPrefs(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setCheckForNewMoreApps(long time) {
        // commit writes before it returns, on the caller's thread, so a read right after sees the
        // new time.
        mPrefs.edit().putLong(KEY_CHECK_FOR_NEW_MORE_APPS, time).commit();
    }

    public long getCheckForNewMoreApps() {
        // 0 until a fetch time is recorded.
        return mPrefs.getLong(KEY_CHECK_FOR_NEW_MORE_APPS, 0L);
    }

    /**
     * Takes any object, but getAppsObject reads it back as MoreAppsModel, so only that shape comes
     * back intact.
     */
    public void setAppsObject(Object appsObject) {
        mPrefs.edit().putString(KEY_APPS_OBJECT, new Gson().toJson(appsObject)).commit();
    }

    /**
     * The cached list, or null before the first answer.
     */
    public MoreAppsModel getAppsObject() {
        String json = mPrefs.getString(KEY_APPS_OBJECT, null);
        return json == null ? null : new Gson().fromJson(json, MoreAppsModel.class);
    }
}
