// Stand-in for Google Mobile Ads' AdRequest; new AdRequest(builder) is builder.build().
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
