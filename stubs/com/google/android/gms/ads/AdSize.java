package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' banner size (plain ad stand-in). */
public class AdSize {
}
