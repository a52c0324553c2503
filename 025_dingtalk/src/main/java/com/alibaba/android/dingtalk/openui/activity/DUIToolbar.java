/*
 * Toolbar that, when the theme sets the title-centre flag, re-measures and moves the title and
 * subtitle after the normal layout pass so they sit centred on the toolbar. Toolbar keeps both
 * text views in private fields, so they are fetched by reflection and cached once found; while
 * they are null they are skipped. Centring finds the free band around the middle not covered by
 * other children, such as the navigation button or menu, and caps each text's width at twice the
 * narrower side of that band, so the centred text stays clear of them.
 */
package com.alibaba.android.dingtalk.openui.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.dingtalk.openapi.R;

import java.lang.reflect.Field;

public class DUIToolbar extends Toolbar {

    public DUIToolbar(Context context) {
        this(context, null);
    }

    public DUIToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public DUIToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (context != null) {
            // Index 1 is the title-centre flag. It defaults to false when unset, and onLayout then
            // keeps the stock Toolbar layout.
            TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{R.attr.private_dingtalk_attr_toolbarForegroundColor, R.attr.private_dingtalk_attr_toolbarTitleCenter});
            if (a != null) {
                mToolbarTitleCenter = a.getBoolean(1, false);
                a.recycle();
            }
        }
    }

    private TextView mDtTitleTextView;

    private TextView mDtSubtitleTextView;

    /**
     * A null result is not cached, so the reflective lookup is retried on each later call until
     * the title view exists.
     */
    private TextView getTitleTextViewEx() {
        if (mDtTitleTextView == null) {
            try {
                Field f = Toolbar.class.getDeclaredField("mTitleTextView");
                f.setAccessible(true);
                mDtTitleTextView = (TextView) f.get(DUIToolbar.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mDtTitleTextView;
    }

    private TextView getSubtitleTextViewEx() {
        if (mDtSubtitleTextView == null) {
            try {
                Field f = Toolbar.class.getDeclaredField("mSubtitleTextView");
                f.setAccessible(true);
                mDtSubtitleTextView = (TextView) f.get(DUIToolbar.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mDtSubtitleTextView;
    }

    private boolean mToolbarTitleCenter;

    private boolean mToolbarTitleFullDisplay;


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The stock layout runs first; the code below only moves the title and subtitle, using the
        // positions that pass gave the other children.
        super.onLayout(changed, l, t, r, b);

        if (mToolbarTitleCenter) {
            int totalWidth = getMeasuredWidth();
            // Example: a 1080px-wide toolbar has middle 540.
            int middle = totalWidth / 2;

            int paddingLeft = getContext().getResources().getDimensionPixelOffset(R.dimen.dingtalk_page_padding_left);
            int paddingRight = getContext().getResources().getDimensionPixelOffset(R.dimen.dingtalk_page_padding_right);

            TextView titleTextView = getTitleTextViewEx();
            TextView subtitleTextView = getSubtitleTextViewEx();

            // 标题不存在不考虑
            if ((titleTextView == null || titleTextView.getVisibility() == View.GONE) && (subtitleTextView == null || subtitleTextView.getVisibility() == View.GONE)) {
                return;
            }

            int childCount = getChildCount();

            // 查找 toolbar 中心偏左没有菜单按钮的最右边界
            int leftLimit = paddingLeft;
            // 查找 toolbar 中心偏右没有菜单按钮的最左边界
            int rightLimit = totalWidth - paddingRight;

            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                if (v != null) {
                    // 与标题无关的不考虑
                    if (v == titleTextView || v == subtitleTextView) {
                        continue;
                    }

                    // A child ending left of the middle pushes leftLimit right, a child starting
                    // right of it pulls rightLimit left, and a child straddling the middle is
                    // ignored. Example: a navigation button ending at 144 and a menu starting at
                    // 900 give limits 144 and 900, when the paddings are smaller.
                    if (v.getRight() < middle && v.getRight() > leftLimit) {
                        leftLimit = v.getRight();
                    }

                    if (v.getLeft() > middle && v.getLeft() < rightLimit) {
                        rightLimit = v.getLeft();
                    }
                }
            }

            int titleSpecWidth;
            int subTitleSpecWidth;

            if (mToolbarTitleFullDisplay) {
                titleSpecWidth = Math.min(titleTextView.getMeasuredWidth(), (rightLimit - leftLimit));
            } else {
                // 中心以右的宽度大
                if ((rightLimit - middle) > (middle - leftLimit)) {
                    // 让左边对齐
                    titleSpecWidth = (middle - leftLimit) * 2;
                } else {
                    // Continuing the example: the right side is 900-540=360 and the left side is
                    // 540-144=396, so the width is 360*2=720, the narrower side doubled.
                    titleSpecWidth = (rightLimit - middle) * 2;
                }
            }

            // 中心以右的宽度大
            if ((rightLimit - middle) > (middle - leftLimit)) {
                // 让左边对齐
                subTitleSpecWidth = (middle - leftLimit) * 2;
            } else {
                // The subtitle cap is derived the same way, independent of the title branch above.
                subTitleSpecWidth = (rightLimit - middle) * 2;
            }

            // toolbar title 重新设置宽度
            if (titleTextView != null && titleTextView.getVisibility() != View.GONE) {
                // AT_MOST lets a short title keep its natural width while a long one is cut to the
                // cap. The height spec reuses the measured height, so only the width can change.
                titleTextView.measure(MeasureSpec.makeMeasureSpec(titleSpecWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(titleTextView.getMeasuredHeight(), MeasureSpec.EXACTLY));
                // 重新布局
                int left = 0;
                int right = 0;
                if (mToolbarTitleFullDisplay) {
                    right = rightLimit;
                    left = right - titleTextView.getMeasuredWidth();
                } else {
                    // Example: a 500px title in a 1080px toolbar gets left 290 and right 790,
                    // centred on the whole toolbar rather than between the limits.
                    left = (totalWidth - titleTextView.getMeasuredWidth()) / 2;
                    right = left + titleTextView.getMeasuredWidth();
                }
                // Top and bottom keep the values the stock layout gave.
                titleTextView.layout(left, titleTextView.getTop(), right, titleTextView.getBottom());
            }

            // toolbar subtitle 重新设置宽度
            if (subtitleTextView != null && subtitleTextView.getVisibility() != View.GONE) {
                subtitleTextView.measure(MeasureSpec.makeMeasureSpec(subTitleSpecWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(subtitleTextView.getMeasuredHeight(), MeasureSpec.EXACTLY));

                // 重新布局
                int left = (totalWidth - subtitleTextView.getMeasuredWidth()) / 2;
                int right = left + subtitleTextView.getMeasuredWidth();
                subtitleTextView.layout(left, subtitleTextView.getTop(), right, subtitleTextView.getBottom());
            }
        }
    }
}
