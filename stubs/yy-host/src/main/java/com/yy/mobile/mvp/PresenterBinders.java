// Host stand-in (live-streaming host).
package com.yy.mobile.mvp;

import com.yy.android.sniper.api.mvp.PresenterBinder;

/** Finds the generated ClassName$$PresenterBinder of a view or of one of its superclasses. */
public final class PresenterBinders {
    @SuppressWarnings("unchecked")
    public static <P> P bind(Object view) {
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            try {
                PresenterBinder<P, Object> binder = (PresenterBinder<P, Object>) Class.forName(c.getName() + "$$PresenterBinder").newInstance();
                return binder.bindPresenter(view);
            } catch (ClassNotFoundException ignored) {
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}
