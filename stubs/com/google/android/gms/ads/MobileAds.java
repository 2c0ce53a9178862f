// Stand-in for the ad SDK's MobileAds (com.google.android.gms.ads): no registry here serves that
// SDK and an ad service is not rebuilt. Nothing is initialised and nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
