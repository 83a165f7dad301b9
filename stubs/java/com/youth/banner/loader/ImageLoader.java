// Stand-in for the youth Banner library 1.4.x (not served here): loads one banner image into the
// ImageView of its page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * @param path one of the images given to the banner
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
