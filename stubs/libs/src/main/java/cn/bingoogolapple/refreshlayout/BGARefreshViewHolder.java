// Stand-in for BGARefreshLayout's header/footer holder (library not served): whether load-more is on.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public abstract class BGARefreshViewHolder {

    protected final Context mContext;
    protected final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }
}
