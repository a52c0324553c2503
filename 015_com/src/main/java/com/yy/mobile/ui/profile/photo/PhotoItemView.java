/*
 * A FrameLayout that inflates one photo layout and shows a JSON photo record in its
 * RecycleImageView. setData stores the record and loads its pUrl through ImageLoader with the
 * big-image config and R.drawable.mn_yy_bear_logo, and reload repeats that load from the stored
 * record. Failures are logged, not thrown.
 */
package com.yy.mobile.ui.profile.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class PhotoItemView extends FrameLayout {
    private static final String TAG = "PhotoItemView";
    private RecycleImageView mImageView;
    private JSONObject mPhotoObject;

    public PhotoItemView(Context context) {
        super(context);
        setupViews();
    }

    public PhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the root's own layout attributes are dropped and addView
        // gives it FrameLayout's default match-parent params.
        View view = inflater.inflate(R.layout.layout_photo_itemview, null);
        setImageView((RecycleImageView) view.findViewById(R.id.photo_view));
        addView(view);
    }

    public void setData(JSONObject data) {
        // The record is stored before parsing, so reload can retry even if this load fails; a null
        // record stores null, and the resulting NullPointerException is caught and logged.
        setPhotoObject(data);
        try {
            // JSONObject.getString throws when pUrl is missing, which skips the load and only
            // logs.
            String pUrl = data.getString("pUrl");
            ImageLoader.loadImage(pUrl, getImageView(), ImageConfig.bigImageConfig(),R.drawable.mn_yy_bear_logo);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    public void reload() {
        try {
            // Before any setData call the stored record is null, so this throws inside the try and
            // only logs.
            String pUrl = getPhotoObject().getString("pUrl");
            ImageLoader.loadImage(pUrl, getImageView(), ImageConfig.bigImageConfig(),R.drawable.mn_yy_bear_logo);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    public void recycle() {

    }

    private RecycleImageView getImageView() {
        return mImageView;
    }

    private void setImageView(RecycleImageView imageView) {
        mImageView = imageView;
    }

    private JSONObject getPhotoObject() {
        return mPhotoObject;
    }

    private void setPhotoObject(JSONObject photoObject) {
        mPhotoObject = photoObject;
    }

}
