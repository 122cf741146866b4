package com.facebook.ads;

/** Stand-in for Facebook Audience Network's banner: the type alone. */
public class AdView {
}
