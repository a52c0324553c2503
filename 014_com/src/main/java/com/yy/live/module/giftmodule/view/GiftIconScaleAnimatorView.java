/*
 * Adds a RecycleImageView to a parent at its bottom-right corner and pulses it with a repeating
 * scale-and-fade loop. startAnimation picks the drawable and layout from the shared
 * PublicApiManager.giftIconState, then posts a message to a main-looper handler. On each message
 * the handler either stops everything, when IGiftUICore reports the gift component showing, or
 * plays one 500 ms AnimatorSet. That set's end listener flips isChange and posts the next message
 * while playEnd is false. The phases alternate: scale 1 to 1.25 with alpha 0.3 to 0.4, then scale
 * 1.25 to 1.35 with alpha 0.4 to 0.
 */
package com.yy.live.module.giftmodule.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.live.publicapi.PublicApiManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.liveapi.gift.IGiftServiceApi;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.gift.core.IGiftUICore;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yymobile.core.ICoreManagerBase;

/**
 * 播放送礼物icon 缩放动画
 */

public class GiftIconScaleAnimatorView {

    Context mContext;

    /**
     * Field initializers run before this body, so the dp sizes used by getVulgarEffect are already
     * set. The view is added at once with portrait params and no drawable until setIconParams
     * runs.
     */
    public GiftIconScaleAnimatorView(Context mContext, ViewGroup parent) {
        this.mContext = mContext;
        vulgarEffect = new RecycleImageView(mContext);
        parent.addView(vulgarEffect, getVulgarEffect(false));
    }
    /**
     * Pixel sizes are converted once per instance from dp using the application context: a 36dp
     * square by default, and 71x30dp for the pk and arena states.
     */
    int defSize = (int) ResolutionUtils.convertDpToPixel(36, BasicConfig.getInstance().getAppContext());
    int pkDefSizeW = (int) ResolutionUtils.convertDpToPixel(71, BasicConfig.getInstance().getAppContext());
    int pkDefSizeH = (int) ResolutionUtils.convertDpToPixel(30, BasicConfig.getInstance().getAppContext());
    int bottomMargin = (int) ResolutionUtils.convertDpToPixel(8, BasicConfig.getInstance().getAppContext());
    int pkTypeBottomMargin = (int) ResolutionUtils.convertDpToPixel(13, BasicConfig.getInstance().getAppContext());
    int rightMargin = (int) ResolutionUtils.convertDpToPixel(10, BasicConfig.getInstance().getAppContext());
    int pkTypeRightMarginLandscape = (int) ResolutionUtils.convertDpToPixel(10, BasicConfig.getInstance().getAppContext());
    /**
     * The non-pk landscape right margin reuses the 8dp bottom margin value.
     */
    int rightMarginLandscape = bottomMargin;
    RecycleImageView vulgarEffect;
    /**
     * Holds the params last built by getVulgarEffect; checkIconPos compares its right margin
     * against the expected one.
     */
    RelativeLayout.LayoutParams layoutParams;
    public RecycleImageView getView() {
        return vulgarEffect;
    }

    /**
     * Message code for a single animation step on the handler.
     */
    final int actionType = 240;
    ObjectAnimator mEffectVlScaleX;
    ObjectAnimator mEffectVlScaleY;
    ObjectAnimator mEffectVlAlpha;
    AnimatorSet mEffectSet;
    /**
     * playEnd gates the loop, because the end listener posts another step only while it is false.
     * isChange picks which phase runs next.
     */
    boolean playEnd = true;
    boolean isChange = false;
    boolean playing = false;

    public boolean isPlayEnd() {
        return playEnd;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Starting scale of the next phase; the handler sets it just before each phase.
     */
    float startScale = 1;
    /**
     * The handler runs on the main looper, so all animator and view calls happen on the UI thread.
     */
    SafeDispatchHandler handler = new SafeDispatchHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == actionType) {
                if(((IGiftUICore)ICoreManagerBase.getCore(IGiftUICore.class)).isGiftComponentShow()){
                    endAnimation();
                } else {
                    checkIconPos();
                    if (isChange) {
                        startScale = 1.25f;
                        playVulgarIconEffect(1.35f, 0.4f, 0);
                    } else {
                        startScale = 1f;
                        playVulgarIconEffect(1.25f, 0.3f, 0.4f);
                    }
                }
            }
        }
    };

    /**
     * Flags are set before the first message so the end listener keeps looping. Params are reset
     * to portrait here even in landscape. In landscape with a non-pk state, the 10dp portrait
     * margin differs from the 8dp landscape one, so the first step's checkIconPos rebuilds the
     * params.
     */
    public void startAnimation() {
        playing = true;
        playEnd = false;
        setIconParams(false);
        vulgarEffect.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(actionType);

    }


    /**
     * Safe to call repeatedly or before any start. Listeners are removed before end() so the end
     * callback cannot post another step, and pending steps are dropped from the handler.
     */
    public void endAnimation() {
        playEnd = true;
        handler.removeMessages(actionType);
        if (mEffectSet != null) {
            mEffectSet.removeAllListeners();
            mEffectSet.end();
            isChange = false;
        }
        playing = false;
        if (vulgarEffect != null)
            vulgarEffect.setVisibility(View.GONE);
    }

    /**
     * Any state other than the four listed falls back to the default drawable. Layout params are
     * then rebuilt for the given orientation.
     */
    public void setIconParams(boolean isLandscape) {
        if (PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.pkgift) {
            vulgarEffect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_support_sel));
        } else if (PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.pkfirstcharge) {
            vulgarEffect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_firstcharge_pk));
        } else if (PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.arenagiftred) {
            vulgarEffect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_arena_gift_icon_red));
        } else if (PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.arenagiftbule) {
            vulgarEffect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_arena_gift_icon_blue));
        } else {
            vulgarEffect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_yellow_normal_corner));
        }
        vulgarEffect.setLayoutParams(getVulgarEffect(isLandscape));
    }

    /**
     * Only the layout follows the rotation; the drawable is left as set.
     */
    public void onOrientationChange(boolean isLandscape) {
        vulgarEffect.setLayoutParams(getVulgarEffect(isLandscape));
    }

    /**
     * Rebuilds params only when the stored right margin differs from the expected one; with no
     * stored params nothing happens. Example: a pk state in landscape expects 10dp, which equals
     * the portrait margin, so the portrait params are kept.
     */
    private void checkIconPos() {
        boolean needCheck = false;
        if (layoutParams != null) {
            if (isLandScape()) {
                if (PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.pkgift
                        ||PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.arenagiftred
                        ||PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.arenagiftbule) {
                    needCheck = layoutParams.rightMargin != pkTypeRightMarginLandscape;

                } else {
                    needCheck = layoutParams.rightMargin != rightMarginLandscape;
                }
            } else {
                needCheck = layoutParams.rightMargin != rightMargin;
            }
        }
        if (needCheck)
            vulgarEffect.setLayoutParams(getVulgarEffect(isLandScape()));
    }

    /**
     * Creates new params on every call and also stores them in layoutParams. The pk, red arena and
     * blue arena states share the 71x30dp size and 13dp bottom margin. Other states get 36dp
     * square with an 8dp bottom margin.
     */
    private RelativeLayout.LayoutParams getVulgarEffect(boolean isLandscape) {
        if (PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.pkgift
                ||PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.arenagiftred
                ||PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.arenagiftbule) {
            layoutParams = new RelativeLayout.LayoutParams(pkDefSizeW, pkDefSizeH);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(defSize, defSize);
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.pkgift
                ||PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.arenagiftred
                ||PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.arenagiftbule) {
            layoutParams.bottomMargin = pkTypeBottomMargin;
        } else {
            layoutParams.bottomMargin = bottomMargin;
        }
        // The final else belongs to the orientation check, not the state check. Landscape picks
        // the margin by state, while portrait always uses the 10dp rightMargin.
        if (isLandscape)
            if (PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.pkgift
                    ||PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.arenagiftred
                    ||PublicApiManager.giftIconState == IGiftServiceApi.GiftIconState.arenagiftbule) {
            layoutParams.rightMargin = pkTypeRightMarginLandscape;
        } else
                layoutParams.rightMargin = rightMarginLandscape;
        else
            layoutParams.rightMargin = rightMargin;
        return layoutParams;
    }

    /**
     * 俗气礼物Icon进行
     *
     * @param toScale   结束  放大缩小
     * @param fromAlpha 起始透明度
     * @param toAlpha   结束透明度
     */
    private void playVulgarIconEffect(float toScale, float fromAlpha, float toAlpha) {
        // Any previous animators are ended first. The old set's listeners are stripped before it
        // ends so its callback cannot post a duplicate step.
        if (mEffectVlScaleX != null) {
            mEffectVlScaleX.end();
        }
        if (mEffectVlScaleY != null) {
            mEffectVlScaleY.end();
        }
        if (mEffectVlAlpha != null) {
            mEffectVlAlpha.end();
        }
        if (mEffectSet != null) {
            mEffectSet.removeAllListeners();
            mEffectSet.end();
        }

        // A fresh set is built for each phase because the start scale and alpha range change
        // between phases.
        mEffectSet = new AnimatorSet();
        mEffectVlScaleX = ObjectAnimator.ofFloat(vulgarEffect, "scaleX", startScale, toScale);
        mEffectVlScaleY = ObjectAnimator.ofFloat(vulgarEffect, "scaleY", startScale, toScale);
        mEffectVlAlpha = ObjectAnimator.ofFloat(vulgarEffect, "alpha", fromAlpha, toAlpha);
        //动画时间
        int time = 500;
        mEffectSet.setDuration(time);
        mEffectSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Posting a message instead of starting the next phase directly makes the
                // gift-component check run before every phase.
                if (!playEnd) {
                    isChange = !isChange;
                    handler.sendEmptyMessage(actionType);
                } else {
                    isChange = false;
                }
            }
        });
        mEffectSet.playTogether(mEffectVlScaleX, mEffectVlScaleY, mEffectVlAlpha);
        mEffectSet.start();
    }

    /**
     * Reads the orientation from the context's current configuration; a null context counts as
     * portrait.
     */
    private boolean isLandScape() {
        return mContext != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
