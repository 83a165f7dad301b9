package com.elsatix.carunion.goods;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the goods detail carousel's photos. The path is already the full URL (photo head plus
 * the photo's path, from GoodsDetailViewModel.getImageUrls).
 */
public class MallGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The whole photo shows, centred, since goods photos are not cropped to the carousel.
        RequestOptions options = new RequestOptions().fitCenter();
        Glide
                .with(context)
                .load((String) path)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
