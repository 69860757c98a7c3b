// Stand-in for Google Mobile Ads' AdView: no ad service exists here. An empty FrameLayout usable from
// layout XML; loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class AdView extends FrameLayout {
    public AdView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(@NonNull AdRequest adRequest) {
    }
}
