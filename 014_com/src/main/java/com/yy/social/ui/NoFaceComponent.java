/*
 * Loads live-room feature modules one at a time after the view exists, then forwards lifecycle
 * calls to them. newInstance queues the module names, and onCreateView starts mModuleInitRunner on
 * the component's handler. Each run of the runner builds one module from mCursor, stores it in
 * mModules and reposts itself 100 ms later, until the cursor passes the end of the list. Pause,
 * resume, orientation and state saving go only to modules already built. onDestroyView disposes
 * them and resets the cursor, so a recreated view loads the whole list again.
 */
package com.yy.social.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.live.basic.ELAbsModule;
import com.yy.live.basic.ELModuleFactory;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按顺序逐个延时加载直播间功能模块
 */
public class NoFaceComponent extends Component {
    private static final String TAG = "NoFaceComponent";

    /**
     * Index of the next module name to build. It is advanced by the runner and reset in
     * onDestroyView.
     */
    private int mCursor = 0;
    private ViewGroup mRootView;
    private ViewGroup mModuleViewBox;
    /**
     * Kept from onCreate and handed to every module through its ELModuleContext.
     */
    private Bundle mSavedInstanceState;

    private List<String> mModuleNames = new ArrayList<>();
    /**
     * Keyed by short module name. A reload after view recreation overwrites the same keys, and
     * only onDestroy empties the map.
     */
    private Map<String, ELAbsModule> mModules = new HashMap<>();

    public static NoFaceComponent newInstance() {
        MLog.info(TAG, "[NoFaceComponent.newInstance()]");
        
        NoFaceComponent component = new NoFaceComponent();
        // The names must be queued before the view is created, because the runner reads them by
        // index.
        component.fireModules();
        return component;
    }

    private void fireModules() {
        MLog.info(TAG, "[NoFaceComponent.fireModules()]");
        mModuleNames.add("noblemall.NobleMall");
        mModuleNames.add("chatmodule.ChatModule");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MLog.info(TAG, "[NoFaceComponent.onCreate()]");

        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MLog.info(TAG, "[NoFaceComponent.onCreateView()]");

        mRootView = (ViewGroup) inflater.inflate(R.layout.module_box, container, false);
        mModuleViewBox = (ViewGroup) mRootView.findViewById(R.id.layout_module_view_box);
        // Removing before posting keeps at most one pending run. The 0 ms delay still defers the
        // first module until after this method returns the root view.
        if (getHandler() != null) {
            getHandler().removeCallbacks(mModuleInitRunner);
            getHandler().postDelayed(mModuleInitRunner, 0);
        }

        return mRootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MLog.info(TAG, "[NoFaceComponent.onSaveInstanceState()]");

        super.onSaveInstanceState(outState);
        for (ELAbsModule module : mModules.values()) {
            if (null != module) {
                module.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onPause() {
        MLog.info(TAG, "[NoFaceComponent.onPause()]");

        super.onPause();
        for (ELAbsModule module : mModules.values()) {
            if (module != null) {
                module.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        MLog.info(TAG, "[NoFaceComponent.onResume()]");

        super.onResume();
        for (ELAbsModule module : mModules.values()) {
            if (module != null) {
                module.onResume();
            }
        }
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        MLog.info(TAG, "[NoFaceComponent.onOrientationChanged()]");

        super.onOrientationChanged(isLandscape);
        for (ELAbsModule module : mModules.values()) {
            if (module != null) {
                module.onOrientationChanges(isLandscape);
            }
        }
    }

    @Override
    public void onDestroyView() {
        MLog.info(TAG, "[NoFaceComponent.onDestroyView()]");

        super.onDestroyView();
        // Only modules built so far are disposed. The pending runner is then cancelled so no new
        // module is built after the view is gone.
        for (ELAbsModule module : mModules.values()) {
            if (module != null) {
                module.onDispose();
            }
        }
        if (getHandler() != null) {
            getHandler().removeCallbacks(mModuleInitRunner);
        }

        // Resetting lets the next onCreateView rebuild from the first module, into the new module
        // view box.
        mCursor = 0;
    }

    @Override
    public void onDestroy() {
        MLog.info(TAG, "[NoFaceComponent.onDestroy()]");
        super.onDestroy();
        mModules.clear();
    }

    private Runnable mModuleInitRunner = new Runnable() {
        @Override
        public void run() {
            MLog.info(TAG, "[mModuleInitRunner.run()]:" + mCursor);
            // An invalid activity ends the chain for good, because nothing is reposted. Loading
            // resumes only if onCreateView runs again.
            if (!checkActivityValid()) {
                return;
            }

            // With the two names queued, runs at cursor 0 and 1 build modules, and the run at 2
            // stops the chain here.
            if (mCursor < 0 || mCursor >= mModuleNames.size()) {
                return;
            }

            String ename = mModuleNames.get(mCursor);
            // Example: cursor 0 gives "com.yy.live.module.noblemall.NobleMall".
            String identifier = "com.yy.live.module." + ename;
            ELAbsModule module = ELModuleFactory.newModuleInstance(identifier);
            // A module the factory cannot create is skipped; the cursor still advances so the
            // remaining modules load.
            if (null != module) {
                ELModuleContext context = new ELModuleContext();
                context.setComponent(NoFaceComponent.this);
                context.setSaveInstance(mSavedInstanceState);
                context.setModuleViewBox(mModuleViewBox);

                // onPreCreateView receives the context before onCreateView, so the module can use
                // the component, saved state and view box while it builds its views.
                module.onPreCreateView(context, "");
                module.onCreateView();

                mModules.put(ename, module);
            }

            // Every later module waits 100 ms after the previous one, spreading the work over
            // several frames.
            ++mCursor;
            if (getHandler() != null) {
                getHandler().removeCallbacks(mModuleInitRunner);
                getHandler().postDelayed(mModuleInitRunner, 100);
            }
        }
    };
}
