// Stand-in for the youth Banner library 1.4.x (not served here): told when a banner page is tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * @param position the tapped page's 0-based position in the banner's images
     */
    void OnBannerClick(int position);
}
