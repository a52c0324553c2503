// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

public class PreviewRepoUtil {
    public static final ViewModelProvider.Factory repo = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };
}
