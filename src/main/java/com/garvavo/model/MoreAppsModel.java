package com.garvavo.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * The more-apps server's answer: the maker's other apps.
 */
public class MoreAppsModel {

    public List<App> apps;

    public static class App {
        public String name;
        public String link;
    }

    @Override
    public String toString() {
        // Tests compare this JSON to tell whether the cached list changed.
        return new Gson().toJson(this);
    }
}
