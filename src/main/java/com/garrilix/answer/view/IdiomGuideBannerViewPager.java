/*
 * Shows four fixed guide pages, each a title plus a looping Lottie animation, in a ViewPager with
 * a fade transition. The constructor builds the guide list, attaches GuidePagerAdapter, keeps
 * every page instantiated and starts at page 0. Every touch event is consumed here, so pages move
 * only through scrollToPrevious, scrollToNext or setCurrentItem. Queued AutoScrollTask posts are
 * removed when the view is detached or its window hidden.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.IdiomGuideBannerBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IdiomGuideBannerViewPager extends ViewPager {
    /**
     * Filled by loadGuides; a page position indexes it directly.
     */
    private List<IdiomGuideBannerBean> guides;
    /**
     * Nothing in this class sets this to true, so the adapter reports exactly guides.size() pages
     * and touch-down never stops auto scroll.
     */
    private boolean infiniteLoop = false;
    private AutoScrollTask autoScrollTask;

    public IdiomGuideBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadGuides();
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter();
        setAdapter(guidePagerAdapter);
        // An offscreen limit equal to the page count keeps all four pages alive, so their
        // animations are not rebuilt while paging.
        setOffscreenPageLimit(guides.size());
        setCurrentItem(0);
        autoScrollTask = new AutoScrollTask(this);
        // run is called directly on the constructing thread, not posted.
        autoScrollTask.run();
        setPageTransformer(true, new FadePageTransformer());
    }

    private void loadGuides() {
        guides = new ArrayList<>();
        guides.add(new IdiomGuideBannerBean("点击下方的文字，将选定的字填入红框内，再次点击该字，可以将这个字撤回", "idiomguide1.json"));
        guides.add(new IdiomGuideBannerBean("点击空白的待填字块，\n可切换选中的字块", "idiomguide2.json"));
        guides.add(new IdiomGuideBannerBean("字块的颜色变绿，则表示成语正确，\n文字变红，表示该成语错误", "idiomguide3.json"));
        guides.add(new IdiomGuideBannerBean("正确完成全部成语，即可通关", "idiomguide4.json"));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (infiniteLoop && ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        }
        // Returns true for every event without calling super, so neither the pager's swipe
        // handling nor the page views receive touches.
        return true;
    }

    public int getIdiomGuideSize() {
        if (guides != null) {
            // 4 once the constructor has run.
            return  guides.size();
        }
        return 0;
    }

    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (guides == null) {
                return 0;
            }
            // With infiniteLoop false this is guides.size(), which keeps every position valid as
            // an index into guides.
            return infiniteLoop ? Integer.MAX_VALUE : guides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflates a fresh page for each position, with no parent, and attaches it below with
            // addView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.indiomguide_layout,null);
            TextView title = (TextView) view.findViewById(R.id.indiomguide_title);
            title.setText(guides.get(position).getTitle());
            LottieAnimationView Lottie = (LottieAnimationView) view.findViewById(R.id.indiomguide_Lottie);
            Lottie.setAnimation(guides.get(position).getJsonSrcFile());
            Lottie.loop(true);
            Lottie.playAnimation();
            container.addView(view);
            // The page view doubles as the adapter's key object: isViewFromObject matches it by
            // identity and destroyItem removes it.
            return view;
        }
    }

    private static class AutoScrollTask implements Runnable {

        private final WeakReference<IdiomGuideBannerViewPager> pagerRef;

        private AutoScrollTask(IdiomGuideBannerViewPager pager) {
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void run() {
            IdiomGuideBannerViewPager pager = pagerRef.get();
        }
    }

    private class FadePageTransformer implements ViewPager.PageTransformer {

        private float minAlpha = 0.4F;

        @Override
        public void transformPage(@NonNull View view, float position) {
            if (position < -1) {
                ViewCompat.setAlpha(view, 0F);
            } else if (position <= 0) {
                ViewCompat.setAlpha(view, minAlpha + (1 - minAlpha) * (position + 1));
            } else if (position <= 1) {
                ViewCompat.setAlpha(view, minAlpha + (1 - minAlpha) * (1 - position));
            } else {
                ViewCompat.setAlpha(view, 0F);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
        autoScrollTask = null;
    }

    public void scrollToPrevious() {
        if (this.guides != null && guides.size() > 0) {
            // On the first page the index becomes -1, which ViewPager clamps to 0; at the last
            // page, scrollToNext clamps the same way.
            setCurrentItem(getCurrentItem() -1,true);
        }
    }

    public void scrollToNext() {
        if (this.guides != null && guides.size() > 0) {
            setCurrentItem(getCurrentItem() + 1,true);
        }
    }

    public void stopAutoScroll() {
        if (autoScrollTask != null) {
            // Removes only posts of this task still waiting in the view's message queue.
            removeCallbacks(autoScrollTask);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != View.VISIBLE) {
            stopAutoScroll();
        }
    }
}
