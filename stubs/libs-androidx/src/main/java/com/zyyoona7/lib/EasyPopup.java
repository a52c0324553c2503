// Stand-in for EasyPopup (library not served): a PopupWindow builder with background dimming, called members only.
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Setters return this for chaining; createPopup builds the window. showAtAnchorView places it by
 * the anchor: vertical 0 centre, 1 above, 2 below, 3 top-aligned, 4 bottom-aligned; horizontal 0
 * centre, 1 left of, 2 right of, 3 left-aligned, 4 right-aligned; then shifts it by x, y.
 */
public class EasyPopup {

    private PopupWindow popupWindow;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutside;
    private boolean dimEnabled;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private ColorDrawable dimDrawable;
    private ViewGroup dimmed;
    private PopupWindow.OnDismissListener onDismissListener;

    public EasyPopup(Context context) {
    }

    public EasyPopup setContentView(View view) {
        contentView = view;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnabled = enable;
        return this;
    }

    public EasyPopup setDimValue(float value) {
        dimValue = value;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        dimColor = color;
        return this;
    }

    public EasyPopup setDimView(ViewGroup view) {
        dimView = view;
        return this;
    }

    public EasyPopup createPopup() {
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutside);
        popupWindow.setOutsideTouchable(focusAndOutside);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) {
            createPopup();
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = width > 0 ? width : contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int xOff = 0;
        int yOff = 0;
        switch (vertGravity) {
            case 0: yOff = -(anchor.getHeight() + h) / 2; break;
            case 1: yOff = -(anchor.getHeight() + h); break;
            case 3: yOff = -anchor.getHeight(); break;
            case 4: yOff = -h; break;
            default: break;
        }
        switch (horizGravity) {
            case 0: xOff = (anchor.getWidth() - w) / 2; break;
            case 1: xOff = -w; break;
            case 2: xOff = anchor.getWidth(); break;
            case 4: xOff = anchor.getWidth() - w; break;
            default: break;
        }
        applyDim(anchor);
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    private void applyDim(View anchor) {
        if (!dimEnabled) {
            return;
        }
        dimmed = dimView != null ? dimView : (ViewGroup) anchor.getRootView();
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setAlpha((int) (255 * dimValue));
        dimDrawable.setBounds(0, 0, dimmed.getWidth(), dimmed.getHeight());
        dimmed.getOverlay().add(dimDrawable);
    }

    private void clearDim() {
        if (dimmed != null && dimDrawable != null) {
            dimmed.getOverlay().remove(dimDrawable);
        }
        dimmed = null;
        dimDrawable = null;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
