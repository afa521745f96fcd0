// Stand-in for the maker's HTTP helper library, which no registry serves: a real GET of the URL on
// a background thread, the body parsed with Gson into the class of the model it is handed, the
// answer delivered to the listener on the main thread.
package com.utilitylib.volly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetLibResponse {

    private static final String TAG = "GetLibResponse";
    private static final int TIMEOUT_MS = 10000;

    /**
     * Starts the request at once. The stand-in shows no progress indicator and always uses GET,
     * whatever showProgress and isGet say.
     */
    public GetLibResponse(final LibListner listener, final Object model, Context context, final String url,
                          final int reqId, boolean showProgress, boolean isGet) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                Object result = null;
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    try {
                        int status = connection.getResponseCode();
                        if (status / 100 != 2) {
                            error = "HTTP " + status;
                        } else {
                            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                            result = new Gson().fromJson(reader, model.getClass());
                            if (result == null) {
                                error = "empty answer";
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException | JsonParseException e) {
                    error = e.toString();
                }
                final Object response = result;
                final String errString = error;
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (errString == null) {
                            listener.onResponseComplete(response, reqId);
                        } else {
                            Log.d(TAG, "request " + reqId + " failed: " + errString);
                            listener.onResponseError(errString, reqId);
                        }
                    }
                });
            }
        }).start();
    }
}
