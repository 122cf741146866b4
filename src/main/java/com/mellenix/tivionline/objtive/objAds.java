/*
 * Plain data holder for ad text, image, display flag and download link.
 */
package com.mellenix.tivionline.objtive;

public class objAds {
    public String Content;
    public String Avatar;
    public String ShowAds;
    public String LinkDownload;
}
