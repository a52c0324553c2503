package com.ellabook.project.base.ui.export.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellabook.project.base.img.BookDefaultDrawable;
import com.ellabook.project.base.img.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture browser. Its layout gives it a ViewPager child (and its own close view);
 * setData fills the pager with one picture per URL.
 */
public class PhotoBrowseView extends FrameLayout {

    private final List<String> urls = new ArrayList<>();
    private ViewPager pager;

    public PhotoBrowseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) getChildAt(i);
            }
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.getInstance().loadCircleRoundedCornersTransformation(container.getContext(),
                        urls.get(position), image, new BookDefaultDrawable());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setData(List<String> images) {
        urls.clear();
        urls.addAll(images);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void switchPage(int index) {
        pager.setCurrentItem(index, false);
    }
}
