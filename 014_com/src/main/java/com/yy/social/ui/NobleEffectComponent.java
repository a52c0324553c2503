/*
 * Hosts the noble entrance effect inside a RelativeLayout by giving it to a NobleEffectController.
 * The controller is built in onCreateView: it is attached to the hosting activity and created with
 * the state saved in onCreate. Afterwards it only receives orientation changes until onDestroy
 * destroys it.
 */
package com.yy.social.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.noble.NobleEffectController;
import com.yy.mobile.util.log.MLog;

/**
 * 显示贵族进场效果
 */
public class NobleEffectComponent extends Component {
    private static final String TAG = "NobleEffectComponent";

    /**
     * Kept from onCreate so the controller built in onCreateView can restore from it.
     */
    Bundle mSaveState;

    private View mRootView;
    private RelativeLayout mLayout;

    public static NobleEffectComponent newInstance() {
        MLog.info(TAG, "[NobleEffectComponent.newInstance()]");
        NobleEffectComponent component = new NobleEffectComponent();
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MLog.info(TAG, "[NobleEffectComponent.newInstance()]");

        super.onCreate(savedInstanceState);
        mSaveState = savedInstanceState;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MLog.info(TAG, "[NobleEffectComponent.onCreateView()]");
        mRootView = inflater.inflate(R.layout.fragment_noble_effect_social, container, false);
        mLayout = mRootView.findViewById(R.id.fl_noble_effect);
        // If the activity is not valid, no controller is built and the layout stays empty. An
        // older controller, if any, also stays in place.
        if (checkActivityValid()) {
            if (nobleEffectController != null) {
                nobleEffectController.destroy();
            }
            nobleEffectController = new NobleEffectController();
            // getContext is cast to Activity, so this component must be hosted directly by an
            // activity.
            nobleEffectController.attach((Activity) getContext());
            nobleEffectController.create(mSaveState, mLayout);
        }
        return mRootView;
    }

    /**
     * Created in onCreateView, which first destroys any earlier one, and otherwise destroyed only
     * in onDestroy, not when the view is destroyed.
     */
    private NobleEffectController nobleEffectController;

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        MLog.info(TAG, "[onOrientationChanged.newInstance()]");
        super.onOrientationChanged(isLandscape);
        // Before the first successful onCreateView there is no controller and the change is
        // ignored.
        if (nobleEffectController != null) {
            nobleEffectController.orientationChanged(isLandscape);
        }
    }

    @Override
    public void onDestroy() {
        MLog.info(TAG, "[NobleEffectComponent.onDestroy()]");
        super.onDestroy();
        if (nobleEffectController != null) {
            nobleEffectController.destroy();
        }
    }
}
