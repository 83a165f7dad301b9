// Stand-in for the youth Banner library 1.4.x (not served here): a ViewPager-based carousel. It shows
// each image on a page through the given ImageLoader, turns to the next page every delay while
// auto-play is on and reports a tap with the page's 0-based position. In multi mode the
// neighbouring pages show beside the current one.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DEFAULT_DELAY_MS = 2000;
    /**
     * Width, in dp, of the strip of each neighbouring page shown in multi mode.
     */
    private static final int MULTI_PAGE_PADDING_DP = 40;

    private final ViewPager mViewPager;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mOnBannerListener;
    private boolean mAutoPlay = true;
    private int mDelayTime = DEFAULT_DELAY_MS;
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
    }

    public void setViewPagerMulti(boolean multi) {
        int padding = multi ? (int) (MULTI_PAGE_PADDING_DP * getResources().getDisplayMetrics().density) : 0;
        mViewPager.setPadding(padding, 0, padding, 0);
        mViewPager.setClipToPadding(!multi);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
    }

    public void setImages(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /**
     * Shows the images from the first page and starts turning pages if auto-play is on.
     */
    public void start() {
        mViewPager.setAdapter(new ImagesAdapter(new ArrayList<>(mImages)));
        // A pager off the window (a list row being bound again) makes its pages at its next
        // measure only.
        mViewPager.requestLayout();
        removeCallbacks(mTurnPage);
        if (mAutoPlay) {
            postDelayed(mTurnPage, mDelayTime);
        }
    }

    /**
     * Shows these images instead and starts again.
     */
    public void update(List<?> images) {
        setImages(images);
        start();
    }

    private class ImagesAdapter extends PagerAdapter {
        private final List<Object> mPageImages;

        ImagesAdapter(List<Object> images) {
            mPageImages = images;
        }

        @Override
        public int getCount() {
            return mPageImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            mImageLoader.displayImage(container.getContext(), mPageImages.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerListener != null) {
                        mOnBannerListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
