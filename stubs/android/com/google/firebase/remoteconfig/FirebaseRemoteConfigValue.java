// Stand-in for Firebase Remote Config's value: a default from the XML given to setDefaultsAsync, or
// the static default (false, 0) for a key with none.
package com.google.firebase.remoteconfig;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(@Nullable String value) {
        this.value = value;
    }

    public boolean asBoolean() {
        if (value == null) return false;
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            case "": case "0": case "false": case "f": case "no": case "n": case "off":
                return false;
            default:
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }
    }

    public double asDouble() {
        if (value == null) return 0.0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
        }
    }
}
