/*
 * Component that shows a loading overlay. onCreateView inflates the loading layout, shows the
 * background, starts the frame animation on the logo, and posts a runnable that hides the logo and
 * text after 5000 ms. onDestroyView removes that runnable so it cannot fire after the view is
 * gone.
 */
package com.yy.social.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;

public class LoadingComponent extends Component {

    public static final String TAG = "LoadingComponent_FRIEND";
    private View rootView;
    private ImageView yyloading;
    private View linearlayoutLoadingbg;
    private TextView loadingText;

    public static LoadingComponent newInstance() {
        LoadingComponent loadingComponent = new LoadingComponent();
        return loadingComponent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_yy_loading
                , container, false);
        yyloading = rootView.findViewById(R.id.yylogo_loading);
        linearlayoutLoadingbg = rootView.findViewById(R.id.linearlayout_loadingbg);
        loadingText = rootView.findViewById(R.id.loading_text);
        showLinearlayout_videobg();
        // The hide runnable hides only the logo and text; the background view stays visible.
        getHandler().postDelayed(hidelinearlayoutLoadingbgrunable, 5000);
        return rootView;
    }

    private void showLinearlayout_videobg() {
        // When the activity check fails, nothing is shown, but onCreateView still posts the hide
        // runnable.
        if (!checkActivityValid()) {
            return;
        }
        linearlayoutLoadingbg.setBackgroundResource(R.drawable.live_room_loading_bg);
        linearlayoutLoadingbg.setVisibility(View.VISIBLE);
        // This drawable must be an AnimationDrawable, because both the start below and the stop in
        // hideLinearlayout_loadingbg cast it to one.
        setYYLoading(getResources().getDrawable(R.drawable.mediavideobase_progress_drawable_new));
        ((AnimationDrawable) yyloading.getDrawable()).start();
    }


    public final void setYYLoading(Drawable imageDrawable) {
        // Returns early before onCreateView has found the logo; otherwise it clears any view
        // animation and then shows the logo and text with the new drawable.
        if (yyloading == null) {
            return;
        }
        yyloading.clearAnimation();
        yyloading.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        yyloading.setImageDrawable(imageDrawable);
    }

    private Runnable hidelinearlayoutLoadingbgrunable = new Runnable() {
        @Override
        public void run() {
            hideLinearlayout_loadingbg();
        }
    };

    private void hideLinearlayout_loadingbg() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(hidelinearlayoutLoadingbgrunable);
        }
        ((AnimationDrawable) yyloading.getDrawable()).stop();
        yyloading.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Removing the pending hide keeps it from running against a view that has been torn down.
        if (getHandler() != null) {
            getHandler().removeCallbacks(hidelinearlayoutLoadingbgrunable);
        }
        super.onDestroyView();
    }
}
