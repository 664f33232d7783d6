package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics SDK: sends nothing, logs each call under the tag "AppMetrica".
 */
public final class YandexMetrica {
    private static final String TAG = "AppMetrica";

    private YandexMetrica() {
    }

    /**
     * Only logs and ignores the config, whereas the real SDK starts sending reports to its
     * servers.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activate " + context.getPackageName());
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking on");
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, "event " + eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i(TAG, "event " + eventName + " " + attributes);
    }
}
