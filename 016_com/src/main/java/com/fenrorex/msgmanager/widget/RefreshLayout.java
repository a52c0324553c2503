/*
 * Hosts one content view between a pull-down refresh header and a pull-up load-more footer, and
 * moves the content by a signed offset that is positive while the header shows and negative while
 * the footer shows. dispatchTouchEvent watches every gesture, picks a side once the finger passes
 * the touch slop, and feeds drag distances to moveSpinnerTop or moveSpinnerBottom. On release,
 * finishSpinnerTop or finishSpinnerBottom starts an AutoScroll animation that feeds the same move
 * methods frame by frame. Loading begins when that animation crosses the header or footer height.
 * The caller must then call refreshComplete to scroll back. changeState forwards each state change
 * to a header or footer that implements the callback interfaces.
 */
package com.fenrorex.msgmanager.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.Date;

/**
 * 加载更多刷新单一容器自适应
 */
public class RefreshLayout extends ViewGroup {

    /**
     * Slow drags move the content by half the finger travel, e.g. 40 px of finger movement moves
     * it 20 px; fast drags skip this factor.
     */
    private static final float DRAG_RATE = 0.5f;
    private final static int START_POSITION = 0;
    /**
     * Durations in milliseconds: settling onto the loading position, returning to rest, and the
     * pause after refreshComplete before returning.
     */
    private final static int SCROLL_TO_REFRESH_DURATION = 250;
    private final static int SCROLL_TO_TOP_DURATION = 500;
    private final static long SHOW_COMPLETED_TIME = 500;
    /**
     * Marks that no finger is tracked after up or cancel; ACTION_MOVE then just passes the event
     * on.
     */
    private static final int INVALID_POINTER = -1;

    /**
     * The first child that is neither header nor footer, found lazily by ensureTarget and never
     * re-picked afterwards.
     */
    private View target;
    private View refreshHeader;
    private View loadMoreFooter;

    /**
     * Read back from target.getTop() after each shift; 0 at rest, above 0 with the header
     * revealed, below 0 with the footer revealed.
     */
    private int currentTargetOffsetTop;
    /**
     * Previous offset, passed to header and footer in onPositionChange so they can tell the
     * direction of motion.
     */
    private int lastTargetOffsetTop;
    private int headerHeight;
    private int footerHeight;
    /**
     * Heights are captured only on the first measure, so a header or footer swapped in later keeps
     * the old stored height.
     */
    private boolean hasMeasureHeader;
    /**
     * Gesture progress (RESET, PULL, LOADING, COMPLETE), whereas visibilityState records which
     * side is active (TOP, BOTTOM or RESET) and so chooses the move method and the header and
     * footer layout.
     */
    private State state = State.RESET;
    private State visibilityState = State.RESET;
    /**
     * Set by autoRefreshRunnable and consumed by onScrollFinish on the first animation frame; any
     * ACTION_DOWN clears it.
     */
    private boolean isAutoRefresh;
    private float lastMotionY;
    private float initDownY;
    /**
     * Becomes true once the finger has moved more than touchSlop from initDownY.
     */
    private boolean mIsBeginDragged;
    private boolean hasSendCancelEvent;
    private MotionEvent lastEvent;
    private int touchSlop;
    private AutoScroll autoScroll;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private VelocityTracker tracker;
    private int mMaxVelocity;
    /**
     * Threshold in pixels per second; above it, drags move the content one to one instead of by
     * DRAG_RATE.
     */
    private static final int MAX_SPEED = 500;
    private int activePointerId;
    /**
     * True between ACTION_DOWN and ACTION_UP or CANCEL; loading is only triggered while it is
     * false, that is, during the settle animation.
     */
    private boolean isTouch = false;
    private float velocityY;
    private long downTimer;
    private long firstTimer;
    private LinearLayout blankView;
    private Scroller scroller;
    ValueAnimator animator;
    private State vOrh = State.RESET;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * The AutoScroll constructor creates the shared scroller. Header and footer are added here,
     * before any children inflated from XML, so ensureTarget skips them and finds the content
     * child.
     */
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        autoScroll = new AutoScroll();
        defaultHeader(context);
        defaultFooter(context);
    }


    /**
     * Swaps in the empty blankView; footerHeight is not re-measured, so the stored height from the
     * first footer still applies.
     */
    public void removeFooterView() {
        setLoadMoreFooter(blankView);
    }

    /**
     * A new empty layout is created each time, so the identity check in setRefreshHeader never
     * skips it.
     */
    public void removeHeaderView() {
        setRefreshHeader(new LinearLayout(getContext()));
    }


    private void defaultHeader(Context context) {
        setRefreshHeader(new ProgressBar(context));
    }

    /**
     * Builds a centered text label 28dp tall inside a RelativeLayout, and keeps blankView for
     * removeFooterView.
     */
    private void defaultFooter(Context context) {
        blankView = new LinearLayout(context);
        RelativeLayout footerLayout = new RelativeLayout(context);
        TextView textView = new TextView(context);
        textView.setText("正在加载中");
        textView.setTextColor(Color.parseColor("#454545"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dip2px(context, 24), dip2px(context, 24));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(-2, dip2px(context, 28));
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        footerLayout.addView(textView, params2);
        setLoadMoreFooter(footerLayout);
    }

    /**
     * Null or the current header is ignored; otherwise the old header is removed and the new one
     * gets MATCH_PARENT by WRAP_CONTENT params when it has none.
     */
    public void setRefreshHeader(View header) {
        if (header != null && header != refreshHeader) {
            removeView(refreshHeader);
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                header.setLayoutParams(layoutParams);
            }
            this.refreshHeader = header;
            addView(refreshHeader);
        }
    }

    /**
     * Same replacement rules as setRefreshHeader, applied to the footer.
     */
    public void setLoadMoreFooter(View footer) {
        if (footer != null && footer != loadMoreFooter) {
            removeView(loadMoreFooter);
            ViewGroup.LayoutParams layoutParams = footer.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                footer.setLayoutParams(layoutParams);
            }
            this.loadMoreFooter = footer;
            addView(loadMoreFooter);
        }
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Called by the client after onRefresh or onLoadMore. At offset 0 it resets at once. With a
     * finger still down nothing is scheduled, because the next release scrolls to 0 now that state
     * is no longer LOADING. Otherwise the return starts after SHOW_COMPLETED_TIME, and the move
     * methods reset the state on reaching 0.
     */
    public void refreshComplete() {
        changeState(State.COMPLETE);
        if (currentTargetOffsetTop == 0) {
            changeState(State.RESET);
            visibilityState = State.RESET;
        } else if (!isTouch) {
            postDelayed(delayToScrollTopRunnable, SHOW_COMPLETED_TIME);
        }
    }

    /**
     * Removed on ACTION_DOWN so that a new touch cancels a pending return.
     */
    private Runnable delayToScrollTopRunnable = new Runnable() {
        @Override
        public void run() {
            autoScroll.scrollTo(START_POSITION, SCROLL_TO_TOP_DURATION);
        }
    };

    /**
     * Uses a default delay of 1000 ms.
     */
    public void autoRefresh() {
        autoRefresh(1000);
    }

    /**
     * Sets PULL and TOP so AutoScroll drives the header path toward headerHeight; onScrollFinish
     * then switches to LOADING on the first frame.
     */
    private Runnable autoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            isAutoRefresh = true;
            changeState(State.PULL);
            visibilityState = State.TOP;
            autoScroll.scrollTo(headerHeight, SCROLL_TO_REFRESH_DURATION);
        }
    };

    /**
     * Ignored unless the layout is at rest.
     */
    public void autoRefresh(long delay) {
        if (state != State.RESET) {
            return;
        }
        postDelayed(autoRefreshRunnable, delay);
    }

    /**
     * The target gets exactly this layout's size minus padding; header and footer are measured
     * against the parent specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (target == null) {
            ensureTarget();
        }
        if (target == null) {
            return;
        }
        target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft()
                        - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop()
                        - getPaddingBottom(), MeasureSpec.EXACTLY));
        measureChild(refreshHeader, widthMeasureSpec, heightMeasureSpec);
        measureChild(loadMoreFooter, widthMeasureSpec, heightMeasureSpec);
        if (!hasMeasureHeader) {
            hasMeasureHeader = true;
            footerHeight = loadMoreFooter.getMeasuredHeight();
            headerHeight = refreshHeader.getMeasuredHeight();
        }
    }

    /**
     * The target's top follows paddingTop plus the offset, and the header sits just above it.
     * Example with no padding, height 1000, offset 120 and headerHeight 100: target 120..1120,
     * header 20..120. On the BOTTOM side the header is pinned above the top edge; on the TOP side
     * the footer stays at the bottom edge instead of following the target.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        if (getChildCount() == 0) {
            return;
        }
        if (target == null) {
            ensureTarget();
        }
        if (target == null) {
            return;
        }
        final View child = target;
        final int childLeft = getPaddingLeft();
        final int childTop = getPaddingTop() + currentTargetOffsetTop;
        final int childWidth = width - getPaddingLeft() - getPaddingRight();
        final int childHeight = height - getPaddingTop() - getPaddingBottom();
        final int realHeight = childHeight + childTop;
        child.layout(childLeft, childTop, childLeft + childWidth, realHeight);
        final int refreshViewWidth = refreshHeader.getMeasuredWidth();
        final int footerWidth = loadMoreFooter.getMeasuredWidth();
        if (visibilityState == State.BOTTOM) {
            refreshHeader.layout(width / 2 - refreshViewWidth / 2, -headerHeight,
                    width / 2 + refreshViewWidth / 2, 0);
        } else {
            refreshHeader.layout(width / 2 - refreshViewWidth / 2, -headerHeight + childTop,
                    width / 2 + refreshViewWidth / 2, childTop);
        }
        if (visibilityState == State.TOP) {
            loadMoreFooter.layout(width / 2 - footerWidth / 2, realHeight - childTop,
                    width / 2 + footerWidth / 2, realHeight + footerHeight - childTop);
        } else {
            loadMoreFooter.layout(width / 2 - footerWidth / 2, realHeight,
                    width / 2 + footerWidth / 2, realHeight + footerHeight);
        }
    }

    /**
     * Returns on the first match, so only one content child is supported.
     */
    private void ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!child.equals(refreshHeader) && !child.equals(loadMoreFooter)) {
                    target = child;
                    return;
                }
            }
        }
    }

    private void scale() {
        float count = velocityY;
        for (int i = 0; i < (new Date().getTime() - downTimer); i++) {
            velocityY -= 20;
        }
        animator = ValueAnimator.ofFloat(0, velocityY / count * headerHeight, -(velocityY / count * headerHeight));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinnerTop(((float) animation.getAnimatedValue()) * DRAG_RATE);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        if (animator != null && !animator.isRunning())
            animator.start();
    }

    private boolean isAuto = false;
    private int i = 0;

    /**
     * Gesture handling lives here rather than in onInterceptTouchEvent so that every event is seen
     * even when the child consumes it; events are still passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (!isEnabled() || target == null) {
            return super.dispatchTouchEvent(ev);
        }
        final int action = ev.getActionMasked();
        int pointerIndex;
        switch (action) {
            // Returning true keeps the rest of the gesture coming here. The animation and any
            // pending scroll-back stop so the finger takes over from the current position.
            case MotionEvent.ACTION_DOWN:
                downTimer = new Date().getTime();
                activePointerId = ev.getPointerId(0);
                tracker = VelocityTracker.obtain();
                tracker.addMovement(ev);
                isAutoRefresh = false;
                isTouch = true;
                hasSendCancelEvent = false;
                mIsBeginDragged = false;
                lastTargetOffsetTop = currentTargetOffsetTop;
                // Resyncs the offset with where the target actually sits.
                currentTargetOffsetTop = target.getTop();
                initDownY = lastMotionY = ev.getY(0);
                autoScroll.stop();
                i = 1;
                removeCallbacks(delayToScrollTopRunnable);
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // the tracker is released when a secondary pointer goes up
                if (tracker == null) {
                    tracker = VelocityTracker.obtain();
                }
                tracker.addMovement(ev);
                // Velocity is in pixels per second, capped at the platform's maximum fling
                // velocity.
                tracker.computeCurrentVelocity(1000, mMaxVelocity);
                velocityY = tracker.getYVelocity(activePointerId);
                //不让父不抢了,禁止拦截
                requestDisallowInterceptTouchEvent(true);
                if (activePointerId == INVALID_POINTER) {
                    return super.dispatchTouchEvent(ev);
                }
                lastEvent = ev;
                //当前手指下标
                pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                //当前手指Y的坐标
                float y = ev.getY(pointerIndex);
                float yDiff = y - lastMotionY;
                //不是0.5f是0.5f * yDiff
                float offsetY = DRAG_RATE * yDiff;
                //赋值
                lastMotionY = y;
                // The side is chosen once the finger passes the slop: down at the content's top
                // picks TOP, up at its end picks BOTTOM. visibilityState only goes back to RESET
                // when the offset returns to 0.
                if (!mIsBeginDragged && Math.abs(y - initDownY) > touchSlop) {
                    mIsBeginDragged = true;
                    if (y - initDownY > 0 && visibilityState == State.RESET
                            && !canChildScrollUp()) {
                        visibilityState = State.TOP;
                    }
                    if (y - initDownY < 0 && visibilityState == State.RESET
                            && !canChildPullUpBottom()) {
                        visibilityState = State.BOTTOM;
                        if (Math.abs(velocityY) > MAX_SPEED) {
                            super.dispatchTouchEvent(ev);
                        }
                    }
                }
                if (mIsBeginDragged) {
                    // Moves only when pulling down at the top or pushing back while the header
                    // still shows; e.g. a slow 30 px finger move shifts the content 15 px.
                    if (visibilityState == State.TOP) {
                        boolean moveDown = offsetY > 0;
                        boolean canMoveDown = canChildScrollUp();
                        boolean moveUp = !moveDown;
                        boolean canMoveUp = currentTargetOffsetTop > 0;
                        if (moveDown && !canMoveDown || moveUp && canMoveUp) {
                            if (Math.abs(velocityY) > MAX_SPEED) {
                                moveSpinnerTop(yDiff);
                            } else
                                moveSpinnerTop(offsetY);
                        }
                    } else if (visibilityState == State.BOTTOM) {
                        boolean moveDown = offsetY < 0;
                        boolean canMoveDown = canChildPullUpBottom();
                        boolean moveUp = !moveDown;
                        boolean canMoveUp = Math.abs(currentTargetOffsetTop) > 0;
                        if (moveDown && !canMoveDown || moveUp && canMoveUp) {
                            if (Math.abs(velocityY) > MAX_SPEED) {
                                Log.d("TAG", "-----");
                                moveSpinnerBottom(yDiff);
                                super.dispatchTouchEvent(ev);
                            } else
                                moveSpinnerBottom(offsetY);

                        }
                    }
                }
                // For a target with no top padding, the flag is cleared after each move unless
                // loading, so the slop test against initDownY runs again on the next move, while
                // the chosen side persists.
                if (target.getPaddingTop() == 0 && state != State.LOADING) {
                    mIsBeginDragged = false;
                }
                break;
            // The new finger becomes the active one, and lastMotionY is rebased so the jump
            // between fingers is not counted as drag.
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerIndex = MotionEventCompat.getActionIndex(ev);
                if (pointerIndex < 0) {
                    return super.dispatchTouchEvent(ev);
                }
                lastMotionY = ev.getY(pointerIndex);
                lastEvent = ev;
                activePointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                break;
            // The tracker is released here and a new one is obtained on the next move;
            // onSecondaryPointerUp hands tracking to a remaining finger.
            case MotionEvent.ACTION_POINTER_UP:
                if (tracker != null) {
                    tracker.clear();
                    tracker.recycle();
                    tracker = null;
                }
                onSecondaryPointerUp(ev);
                lastMotionY = ev.getY(ev.findPointerIndex(activePointerId));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouch = false;
                if (tracker != null) {
                    tracker.clear();
                    tracker.recycle();
                    tracker = null;
                }
                // The sign of the offset picks which side settles; at 0 nothing animates.
                if (currentTargetOffsetTop > 0) {
                    finishSpinnerTop();
                }
                if (currentTargetOffsetTop < 0) {
                    finishSpinnerBottom();
                }
                activePointerId = INVALID_POINTER;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called during ACTION_MOVE. The request is not passed to the parent when the target is an
     * AbsListView below API 21 or has nested scrolling disabled.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        if ((Build.VERSION.SDK_INT < 21 && target instanceof AbsListView)
                || (target != null && !ViewCompat.isNestedScrollingEnabled(target))) {
        } else {
            super.requestDisallowInterceptTouchEvent(b);
        }
    }

    /**
     * targetY is clamped at 0 so the header path never moves content above rest. Leaving 0 goes
     * RESET to PULL; reaching 0 goes PULL or COMPLETE to RESET. Crossing headerHeight downward
     * while untouched starts loading and lands exactly on it: current 150, headerHeight 100,
     * offset -60 gives targetY 90, adjust 10, offset -50, resting at 100.
     */
    private void moveSpinnerTop(float diff) {
        int offset = Math.round(diff);
        if (offset == 0) return;
        final int targetY = Math.max(0, currentTargetOffsetTop + offset);
        if (state == State.RESET && Math.abs(currentTargetOffsetTop) == 0 && Math.abs(targetY) > 0) {
            changeState(State.PULL);
        }
        if (Math.abs(currentTargetOffsetTop) > 0 && Math.abs(targetY) <= 0 && (state == State.PULL || state == State.COMPLETE)) {
            changeState(State.RESET);
            visibilityState = State.RESET;
        }
        if (state == State.PULL && !isTouch && Math.abs(currentTargetOffsetTop) > headerHeight
                && Math.abs(targetY) <= headerHeight) {
            autoScroll.stop();
            changeState(State.LOADING);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            int adjustOffset = headerHeight - Math.abs(targetY);
            offset += adjustOffset;
        } else {
            offset = targetY - currentTargetOffsetTop;
        }
        setTargetOffsetTop(offset);
        if (refreshHeader instanceof RefreshHeader) {
            ((RefreshHeader) refreshHeader).onPositionChange(currentTargetOffsetTop, lastTargetOffsetTop,
                    headerHeight, isTouch, state);
        }
    }

    /**
     * Mirror of moveSpinnerTop with targetY at most 0. Example: current -150, footerHeight 100,
     * offset +60 gives targetY -90, adjust 10, offset 50, resting at -100.
     */
    private void moveSpinnerBottom(float diff) {
        int offset = Math.round(diff);
        if (offset == 0) return;
        final int targetY = Math.min(0, currentTargetOffsetTop + offset);
        if (state == State.RESET && Math.abs(currentTargetOffsetTop) == 0 && Math.abs(targetY) > 0) {
            changeState(State.PULL);
        }
        if (Math.abs(currentTargetOffsetTop) > 0 && Math.abs(targetY) <= 0 && (state == State.PULL || state == State.COMPLETE)) {
            changeState(State.RESET);
            visibilityState = State.RESET;
        }
        if (state == State.PULL && !isTouch && Math.abs(currentTargetOffsetTop) > footerHeight
                && Math.abs(targetY) <= footerHeight) {
            autoScroll.stop();
            changeState(State.LOADING);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
            int adjustOffset = footerHeight - Math.abs(targetY);
            offset -= adjustOffset;
        } else {
            offset = targetY - currentTargetOffsetTop;
        }
        setTargetOffsetBottom(offset);
        if (loadMoreFooter instanceof LoadMoreFooter) {
            ((LoadMoreFooter) loadMoreFooter).onPositionChange(currentTargetOffsetTop, lastTargetOffsetTop,
                    footerHeight, isTouch, state);
        }
    }

    /**
     * While loading, the content is only pulled back to headerHeight if it is beyond it. Otherwise
     * it scrolls toward 0, and moveSpinnerTop starts loading on the way if it passes headerHeight
     * from above.
     */
    private void finishSpinnerTop() {
        if (state == State.LOADING) {
            if (Math.abs(currentTargetOffsetTop) > headerHeight) {
                autoScroll.scrollTo(headerHeight, SCROLL_TO_REFRESH_DURATION);
            }
        } else {
            autoScroll.scrollTo(START_POSITION, SCROLL_TO_TOP_DURATION);
        }
    }

    /**
     * Mirror of finishSpinnerTop, settling at -footerHeight.
     */
    private void finishSpinnerBottom() {
        if (state == State.LOADING) {
            if (Math.abs(currentTargetOffsetTop) > footerHeight) {
                autoScroll.scrollTo(-footerHeight, SCROLL_TO_REFRESH_DURATION);
            }
        } else {
            autoScroll.scrollTo(START_POSITION, SCROLL_TO_TOP_DURATION);
        }
    }

    /**
     * Header and footer are both notified on every change, whichever side is active; TOP and
     * BOTTOM have no case because they only appear in visibilityState.
     */
    private void changeState(State state) {
        this.state = state;
        RefreshHeader header = (refreshHeader instanceof RefreshHeader) ? (RefreshHeader) refreshHeader
                : null;
        LoadMoreFooter footer = loadMoreFooter instanceof LoadMoreFooter ? (LoadMoreFooter) loadMoreFooter
                : null;
        if (header != null || footer != null) {
            switch (state) {
                case RESET:
                    if (header != null) header.reset();
                    if (footer != null) footer.reset();
                    break;
                case PULL:
                    if (header != null) header.pull();
                    if (footer != null) footer.pull();
                    break;
                case LOADING:
                    if (header != null) header.refreshing();
                    if (footer != null) footer.refreshing();
                    break;
                case COMPLETE:
                    if (header != null) header.complete();
                    if (footer != null) footer.complete();
                    break;
            }
        }
    }

    /**
     * Shifts the target and header together, leaving the footer, then records the old and new
     * offsets.
     */
    private void setTargetOffsetTop(int offset) {
        if (offset == 0) {
            return;
        }
        target.offsetTopAndBottom(offset);
        refreshHeader.offsetTopAndBottom(offset);
        lastTargetOffsetTop = currentTargetOffsetTop;
        currentTargetOffsetTop = target.getTop();
        invalidate();
    }

    /**
     * Shifts the target and footer together, leaving the header.
     */
    private void setTargetOffsetBottom(int offset) {
        if (offset == 0) {
            return;
        }
        target.offsetTopAndBottom(offset);
        loadMoreFooter.offsetTopAndBottom(offset);
        lastTargetOffsetTop = currentTargetOffsetTop;
        currentTargetOffsetTop = target.getTop();
        invalidate();
    }

    private void sendCancelEvent() {
        if (lastEvent == null) {
            return;
        }
        MotionEvent last = MotionEvent.obtain(lastEvent);
        last.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(last);
    }

    /**
     * If the lifted finger was the active one, tracking moves to the other of the first two
     * pointers, e.g. index 0 lifted hands over to index 1.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = MotionEventCompat.getActionIndex(ev);
        int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionY = ev.getY(newPointerIndex);
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }

    /**
     * True means the content can still scroll toward its top, so a downward drag scrolls it
     * instead of revealing the header; below API 14 lists and scrollY are checked by hand.
     */
    public boolean canChildScrollUp() {
        if (Build.VERSION.SDK_INT < 14) {
            if (target instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) target;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(target, -1) || target.getScrollY() > 0;
            }
        } else {
            return ViewCompat.canScrollVertically(target, -1);
        }
    }

    /**
     * True means the content is not at its end. Lists also compare the last visible position with
     * the adapter's last index, a WebView compares scaled content height with its viewport bottom,
     * and a ScrollView compares scrollY with child height minus its own height. An empty list
     * returns false.
     */
    public boolean canChildPullUpBottom() {
        if (target instanceof AbsListView) {
            AbsListView absListView = (AbsListView) target;
            if (absListView.getChildCount() == 0)
                return false;
            return ViewCompat.canScrollVertically(target, 1)
                    || absListView.getLastVisiblePosition() != absListView.getAdapter().getCount() - 1;
        } else if (target instanceof WebView) {
            WebView webView = (WebView) target;
            return ViewCompat.canScrollVertically(target, 1)
                    || webView.getContentHeight() * webView.getScale() != (webView.getHeight() + webView.getScrollY());
        } else if (target instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) target;
            View childView = scrollView.getChildAt(0);
            if (childView != null) {
                return ViewCompat.canScrollVertically(target, 1)
                        || (scrollView.getScrollY() != childView.getHeight() - scrollView.getHeight());
            } else {
                return false;
            }
        } else {
            return ViewCompat.canScrollVertically(target, 1);
        }
    }

    /**
     * The scroller works in a space starting at 0, so run turns each absolute scroller position
     * into a per-frame delta and reposts itself. Example: from offset 150 to 0, distance -150;
     * positions 0, -40, -150 give deltas -40 and -110.
     */
    private class AutoScroll implements Runnable {
        private int lastY;

        public AutoScroll() {
            scroller = new Scroller(getContext());
        }

        @Override
        public void run() {
            boolean finish = !scroller.computeScrollOffset();
            if (!finish) {
                int curY = scroller.getCurrY();
                int deltaY = curY - lastY;
                lastY = curY;
                if (visibilityState == State.TOP) {
                    moveSpinnerTop(deltaY);
                } else {
                    moveSpinnerBottom(deltaY);
                }
                post(this);
                onScrollFinish(false);
            } else {
                stop();
                onScrollFinish(true);
            }
        }

        /**
         * The distance is measured from the current offset; any running scroll stops first, and a
         * zero distance starts nothing.
         */
        public void scrollTo(int to, int duration) {
            int from = currentTargetOffsetTop;
            int distance = to - from;
            stop();
            if (distance == 0) {
                return;
            }
            scroller.startScroll(0, 0, 0, distance, duration);
            post(this);
        }

        /**
         * Resetting lastY makes the next scroll's deltas start from 0.
         */
        private void stop() {
            removeCallbacks(this);
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            lastY = 0;
        }
    }

    /**
     * Acts only on the first frame of an auto refresh, and fires both the refresh and load-more
     * listeners.
     */
    private void onScrollFinish(boolean finish) {
        if (isAutoRefresh && !finish) {
            isAutoRefresh = false;
            changeState(State.LOADING);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
            finishSpinnerTop();
        }
    }

    /**
     * Rounds half up, e.g. 10dp at density 1.33 gives 13.3 + 0.5 = 13.8, truncated to 13.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Adds no methods; the header checks use this type, and because it extends LoadMoreFooter such
     * a view also passes the footer checks.
     */
    public interface RefreshHeader extends LoadMoreFooter {
    }

    /**
     * reset, pull, refreshing and complete come from changeState; onPositionChange comes after
     * each move with the current offset, the previous offset and the header or footer height.
     */
    public interface LoadMoreFooter {
        void reset();

        void pull();

        void refreshing();

        void onPositionChange(float currentPos, float lastPos, float refreshPos,
                              boolean isTouch, State state);

        void complete();
    }

    /**
     * The first four are gesture states; TOP and BOTTOM only mark the active side.
     */
    public enum State {
        RESET, PULL, LOADING, COMPLETE, TOP, BOTTOM
    }
}
