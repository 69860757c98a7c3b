// Stand-in for Firebase Remote Config: no config service exists here. Values are the defaults read
// from the XML resource given to setDefaultsAsync, unless a test has set a served value with
// setServedValue; fetchAndActivate activates the served values over the defaults.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Map<String, String> defaults = Collections.emptyMap();
    /** What the config service would serve: empty unless a test sets a value. */
    private static final Map<String, String> served = new ConcurrentHashMap<>();
    private volatile Map<String, String> active = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    /** Like the real one, needs the default FirebaseApp (FirebaseApp.initializeApp) for its Context. */
    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        return INSTANCE;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads {@code <defaultsMap><entry><key/><value/></entry>...</defaultsMap>}, replacing earlier defaults. */
    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        XmlResourceParser parser = null;
        try {
            parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if ("key".equals(parser.getName())) key = parser.nextText().trim();
                    else if ("value".equals(parser.getName())) value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null && value != null) read.put(key, value);
                    key = null;
                    value = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        } finally {
            if (parser != null) parser.close();
        }
        defaults = Collections.unmodifiableMap(read);
        return Tasks.forResult(null);
    }

    /** Activates the served values; completes with whether that changed the active ones. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>(served);
        boolean changed = !fetched.equals(active);
        active = Collections.unmodifiableMap(fetched);
        return Tasks.forResult(changed);
    }

    @NonNull
    public FirebaseRemoteConfigValue getValue(@NonNull String key) {
        return new FirebaseRemoteConfigValue(active.containsKey(key) ? active.get(key) : defaults.get(key));
    }

    /** For tests: the value the config service serves for key from the next fetch on (null: none). */
    public static void setServedValue(@NonNull String key, String value) {
        if (value == null) served.remove(key); else served.put(key, value);
    }
}
