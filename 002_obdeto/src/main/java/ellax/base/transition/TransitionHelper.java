package ellax.base.transition;

import android.app.Activity;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * State pages (loading, empty, network error) laid over a screen's content. An owner (activity or
 * fragment) binds the view that hosts them and registers a layout per state; states without a
 * layout get a plain page. The content state removes the page.
 */
public final class TransitionHelper {

    public static final int STATE_CONTENT = Integer.MAX_VALUE;
    public static final int STATE_PROGRESS = Integer.MAX_VALUE - 1;
    public static final int STATE_NETWORK_ERROR = Integer.MAX_VALUE - 2;
    public static final int STATE_EMPTY = Integer.MAX_VALUE - 3;

    private static final Map<Object, Holder> HOLDERS = new WeakHashMap<>();

    /**
     * Views and listener are held weakly: each leads back to the owner, and a value that reaches its
     * key would keep the owner in the map for good.
     */
    private static class Holder {
        WeakReference<ViewGroup> host = new WeakReference<>(null);
        WeakReference<View> keep = new WeakReference<>(null);
        WeakReference<TransitionStateListener> listener = new WeakReference<>(null);
        final SparseIntArray layouts = new SparseIntArray();
        WeakReference<View> page = new WeakReference<>(null);
        int state = STATE_CONTENT;
    }

    private TransitionHelper() {
    }

    private static Holder holder(Object owner) {
        Holder holder = HOLDERS.get(owner);
        if (holder == null) {
            holder = new Holder();
            HOLDERS.put(owner, holder);
        }
        return holder;
    }

    /**
     * Sets the activity's layout. The view keepId (e.g. a back button) stays above the state
     * pages when it sits directly in a FrameLayout, which then hosts the pages.
     */
    public static void setContentView(Activity activity, int layoutRes, int keepId) {
        activity.setContentView(layoutRes);
        Holder holder = holder(activity);
        View keep = activity.findViewById(keepId);
        holder.keep = new WeakReference<>(keep);
        holder.host = new WeakReference<>(keep != null && keep.getParent() instanceof FrameLayout
                ? (ViewGroup) keep.getParent() : (ViewGroup) activity.findViewById(android.R.id.content));
        if (activity instanceof TransitionStateListener) {
            holder.listener = new WeakReference<>((TransitionStateListener) activity);
        }
    }

    /** root hosts the owner's state pages; listener may be null. */
    public static void bindTransition(Object owner, View root, TransitionStateListener listener) {
        Holder holder = holder(owner);
        if (holder.host.get() != root) {
            holder.page = new WeakReference<>(null);
            holder.state = STATE_CONTENT;
        }
        holder.host = new WeakReference<>((ViewGroup) root);
        holder.listener = new WeakReference<>(listener != null ? listener
                : owner instanceof TransitionStateListener ? (TransitionStateListener) owner : null);
    }

    public static void register(Object owner, int state, int layoutRes) {
        holder(owner).layouts.put(state, layoutRes);
    }

    public static void show(Object owner, int state) {
        Holder holder = HOLDERS.get(owner);
        ViewGroup host = holder == null ? null : holder.host.get();
        if (host == null || holder.state == state) {
            return;
        }
        View page = holder.page.get();
        if (page != null) {
            ((ViewGroup) page.getParent()).removeView(page);
            page = null;
        }
        holder.state = state;
        if (state != STATE_CONTENT) {
            page = page(holder, host, state);
            View keep = holder.keep.get();
            int index = keep != null && keep.getParent() == host ? host.indexOfChild(keep) : host.getChildCount();
            host.addView(page, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        holder.page = new WeakReference<>(page);
        TransitionStateListener listener = holder.listener.get();
        if (listener != null) {
            listener.onViewStateChanged(state, page);
        }
    }

    private static View page(Holder holder, ViewGroup host, int state) {
        int layout = holder.layouts.get(state);
        if (layout != 0) {
            View page = LayoutInflater.from(host.getContext()).inflate(layout, host, false);
            page.setClickable(true);
            return page;
        }
        FrameLayout page = new FrameLayout(host.getContext());
        if (state == STATE_PROGRESS) {
            page.addView(new ProgressBar(host.getContext()),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            TextView text = new TextView(host.getContext());
            text.setText(state == STATE_EMPTY ? "这里还没有内容" : "网络不给力，请稍后再试");
            text.setTextColor(Color.DKGRAY);
            page.setBackgroundColor(Color.WHITE);
            page.setClickable(true);
            page.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return page;
    }
}
