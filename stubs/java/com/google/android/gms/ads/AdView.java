// Stand-in for the ads SDK's banner view; see U0.AdViewBase.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends U0.AdViewBase {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
