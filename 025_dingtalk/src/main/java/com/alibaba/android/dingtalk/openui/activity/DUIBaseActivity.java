/*
 * Base activity that wraps each page layout in a shared frame holding a toolbar, an optional
 * divider and a status-bar placeholder, and styles the system bars from theme attributes.
 * setContentView drives everything in this order: navigation-bar styling, inflation of the frame,
 * toolbar setup, insertion of the page view into the content slot, immersive status-bar setup, and
 * finally a back handler that finishes the activity. Every flag and the placeholder colour are
 * read from the current theme when needed, so the theme must be set before setContentView. The
 * views found are cached in fields and reused by setToolbarVisible and
 * setNavigationOnClickListener, which do nothing until setContentView has run.
 */
package com.alibaba.android.dingtalk.openui.activity;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalk.openapi.R;

import java.lang.reflect.Field;

/**
 * Each view lookup in the frame tolerates a missing id: the related step is skipped instead of
 * failing.
 */
public class DUIBaseActivity extends AppCompatActivity {

    /**
     * Slot in the frame into which the page view is added; it is null if the frame lacks that id.
     */
    private ViewGroup mContent;
    private DUIToolbar mToolbar;
    private View mToolbarDivide;
    /**
     * Parent of the toolbar; hasToolbar sets its first visibility and setToolbarVisible changes it
     * later, while the divider is shown or hidden on its own.
     */
    private View mToolbarContainer;

    /**
     * Only the layout-id overload is wrapped; the View-based setContentView overloads keep their
     * AppCompat behaviour.
     */
    @Override
    public void setContentView(int layoutResID) {
        setupNavigationBar();
        int rootContentViewLayoutRes = R.layout.private_dingtalk_base_activity;
        if (rootContentViewLayoutRes > 0) {
            super.setContentView(rootContentViewLayoutRes);
            // Must follow super.setContentView so that findViewById can see the frame's views.
            setupToolbar();
            // The page layout is inflated without a parent, which drops its root layout params, so
            // setupContent gives it MATCH_PARENT params before adding it.
            setupContent(getLayoutInflater().inflate(layoutResID, null));
        } else {
            super.setContentView(layoutResID);
        }
        // Runs after the frame exists so the placeholder can be found; if that id is absent, only
        // the window flags change.
        setupImmersiveStatusBar();

        // The default back action finishes the activity. setNavigationOnClickListener replaces it
        // only if called after this point, because mToolbar is null before.
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 修改标题栏左按钮的点击监听
     */
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        // Before setContentView, mToolbar is null and the listener is silently dropped.
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(listener);
        }
    }

    /**
     * 设置隐藏toolbar
     * @param visible true：显示；false：隐藏
     */
    public void setToolbarVisible(boolean visible) {
        // Has no effect before setContentView, when the container has not been looked up yet.
        if (mToolbarContainer != null) {
            mToolbarContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The placeholder keeps the state the theme gives it, whatever the toolbar's
            // visibility.
            setupImmersiveStatusBar();
        }
    }

    /**
     * Returns the theme's placeholder colour, or 0 (fully transparent) when the attribute is
     * unset. The TypedArray is recycled in finally even though the value is returned from inside
     * the try.
     */
    private int getImmersiveStatusBarPlaceholderColor() {
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{R.attr.private_dingtalk_attr_immersiveStatusBarPlaceholderColor});
        if (a != null) {
            try {
                return a.getColor(0, 0);
            } finally {
                a.recycle();
            }
        }
        return 0;
    }

    /**
     * setupToolbar assigns mToolbar before calling this, so the back arrow is returned there; the
     * method returns null only while mToolbar is null.
     */
    private Drawable createNavigationIcon() {
        if (mToolbar != null) {
            return getResources().getDrawable(R.drawable.private_dingtalk_icon_backarrow);
        } else {
            return null;
        }
    }

    private Drawable createOverflowIcon() {
        if (mToolbar != null) {
            return getResources().getDrawable(R.drawable.private_dingtalk_icon_more);
        } else {
            return null;
        }
    }

    /**
     * This method, hasToolbarDivide, hasImmersiveStatusBar and needImmersiveStatusBarPlaceholder
     * follow one pattern: read a single boolean theme attribute, default to false when it is
     * unset, and recycle the TypedArray in finally.
     */
    private boolean hasToolbar() {
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{R.attr.private_dingtalk_attr_hasToolbar});
        if (a != null) {
            try {
                return a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }
        return false;
    }

    private boolean hasToolbarDivide() {
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{R.attr.private_dingtalk_attr_hasToolbarDivide});
        if (a != null) {
            try {
                return a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }
        return false;
    }

    private boolean hasImmersiveStatusBar() {
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{R.attr.private_dingtalk_attr_hasImmersiveStatusBar});
        if (a != null) {
            try {
                return a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }
        return false;
    }

    private boolean needImmersiveStatusBarPlaceholder() {
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{R.attr.private_dingtalk_attr_needImmersiveStatusBarPlaceholder});
        if (a != null) {
            try {
                return a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }
        return false;
    }

    /**
     * On API 26 and above, sets the light-navigation-bar flag, which asks for dark navigation
     * icons, and colours the bar with dingtalk_foreground_color. Older versions keep the system
     * default.
     */
    private void setupNavigationBar() {
        // O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int ui = getWindow().getDecorView().getSystemUiVisibility();
            ui |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(ui);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.dingtalk_foreground_color));
        }
    }

    /**
     * Order matters: mToolbar must be assigned before createNavigationIcon and createOverflowIcon
     * run, since both return null while it is null.
     */
    private void setupToolbar() {
        mToolbarContainer = findViewById(R.id.private_dingtalk_activity_toolbar_container);
        if (hasToolbar()) {
            showToolbar();
        } else {
            hideToolbar();
        }
        mToolbar = findViewById(R.id.ui_common_base_ui_activity_toolbar);
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(createNavigationIcon());
            mToolbar.setNavigationContentDescription("");
            mToolbar.setOverflowIcon(createOverflowIcon());

            setSupportActionBar(mToolbar);
            // setSupportActionBar has just received a non-null toolbar, so getSupportActionBar
            // returns the action bar built from it.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbarDivide = findViewById(R.id.ui_common_base_ui_activity_toolbar_divide);
        if (hasToolbarDivide()) {
            showToolbarDivide();
        } else {
            hideToolbarDivide();
        }
    }

    private void showToolbar() {
        if (mToolbarContainer != null) {
            mToolbarContainer.setVisibility(View.VISIBLE);
        }
    }

    private void hideToolbar() {
        if (mToolbarContainer != null) {
            mToolbarContainer.setVisibility(View.GONE);
        }
    }

    private void showToolbarDivide() {
        if (mToolbarDivide != null) {
            mToolbarDivide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE, unlike hideToolbar's GONE, so the hidden divider still keeps its space in
     * the layout.
     */
    private void hideToolbarDivide() {
        if (mToolbarDivide != null) {
            mToolbarDivide.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Subclasses may override this. If the content slot is missing, the page view is not attached
     * anywhere.
     */
    protected void setupContent(View view) {
        mContent = findViewById(R.id.private_dingtalk_ui_activity_content);
        if (mContent != null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(lp);
            mContent.addView(view);
        }
    }

    /**
     * API level of Android 8.1, compared with SDK_INT next to VERSION_CODES.O.
     */
    private static final int O_MR1 = 27;

    /**
     * 适配状态栏高度
     */
    private int getStatusBarHeight() {
        // Reads the framework's status_bar_height dimension through reflection on
        // com.android.internal.R$dimen and converts it to pixels. Any failure is printed and
        // yields 0, so the placeholder then collapses to zero height. The initial -1 is never
        // returned.
        int height = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            Field field = clazz.getField("status_bar_height");
            int temp = Integer.parseInt(field.get(object).toString());
            height = getResources().getDimensionPixelSize(temp);
        } catch (Exception e) {
            e.printStackTrace();
            height = 0;
        }
        return height;
    }

    /**
     * Looks the placeholder up on every call, so a call made before the frame exists passes null
     * and only changes the window flags.
     */
    private void setupImmersiveStatusBar() {
        setupImmersiveStatusBar(findViewById(R.id.private_dingtalk_activity_status_bar_placeholder));
    }

    /**
     * 沉浸式状态栏适配
     * @param statusBarPlaceHolder 状态栏占位控件
     */
    private void setupImmersiveStatusBar(View statusBarPlaceHolder) {
        // This check comes first, so a theme without hasImmersiveStatusBar leaves the window
        // untouched.
        if (!hasImmersiveStatusBar()) {
            return;
        }

        // Android 5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Devices from the listed manufacturers skip every change below and keep the default
            // status bar.
            if (!notInImmersiveStatusBarBlackList()) {
                return;
            }

            boolean isSuccess = true;

            // On API 26 and 27 only, the light-status-bar flag is cleared, so the status-bar icons
            // are light. On other versions isSuccess stays true.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == O_MR1) {
                //android 8.0设置状态栏文字颜色
                isSuccess = setStatusBarModeFor6_0(getWindow(), false);
            }

            // If the flag change failed, the status bar is left as the system set it.
            if (!isSuccess || getWindow() == null || getWindow().getDecorView() == null) {
                return;
            }

            //去掉半透明状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //添加一个增加状态栏重绘的flag
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //设置SYSTEM_UI_FLAG_LAYOUT_STABLE（防止显示和隐藏状态栏时，造成界面布局的变化）和SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN，让Activity的内容延伸到系统状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            //设置状态栏颜色透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            View ph = statusBarPlaceHolder;
            if (ph != null) {
                // Content now draws under the status bar. With a placeholder, it is sized to the
                // status-bar height and tinted with the theme colour so the frame starts below the
                // bar. Without one it is GONE and the content sits under the bar.
                if (needImmersiveStatusBarPlaceholder()) {
                    ph.setVisibility(View.VISIBLE);
                    // style 中指定
                    ph.setBackgroundColor(getImmersiveStatusBarPlaceholderColor());
                    // Relies on the placeholder already having layout params, which it gets by
                    // being inflated inside the frame.
                    ViewGroup.LayoutParams lp = ph.getLayoutParams();
                    lp.height = getStatusBarHeight();
                    ph.setLayoutParams(lp);
                } else {
                    ph.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * 黑名单
     */
    private boolean notInImmersiveStatusBarBlackList() {
        // An exact, case-sensitive match on Build.MANUFACTURER; any other value passes.
        if ("Everest".equals(android.os.Build.MANUFACTURER)) {
            return false;
        }
        // add more blacklist to here
        if ("HTC".equals(android.os.Build.MANUFACTURER)) {
            return false;
        }

        return true;
    }

    /**
     * Called here only on API 26 and 27, with darkFontIcon false. true sets the light-status-bar
     * flag, meaning dark icons, and false clears it, leaving all other visibility bits unchanged.
     * Returns false only for a null window or a thrown exception.
     */
    private static boolean setStatusBarModeFor6_0(Window window, boolean darkFontIcon) {
        boolean result = false;
        if (null != window) {
            try {
                View decorView = window.getDecorView();
                int ui = decorView.getSystemUiVisibility();
                if (darkFontIcon) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(ui);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

}
