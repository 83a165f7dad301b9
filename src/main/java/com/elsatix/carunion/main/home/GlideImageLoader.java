/*
 * Loads each home carousel image with Glide, cropped to fill, with rounded corners and a
 * cross-fade, over a fixed background drawable and with elevation on API 21 and up.
 */
package com.elsatix.carunion.main.home;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elsatix.carunion.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.centerCrop().transform(new RoundedCorners(20));
        imageView.setBackgroundResource(R.drawable.bg_ad_home);
        // setElevation exists only from Lollipop, so older devices skip it.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            imageView.setElevation(10);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);//设置图片填充imageView

        // path is cast to String, so the banner must be given string URLs, as HomeAdapter does
        // with getCarouselAdUrls.
        Glide
                .with(context)
                .load((String) path)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
