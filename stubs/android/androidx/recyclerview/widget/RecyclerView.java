// Stand-in for AndroidX RecyclerView's RecyclerView (with its Adapter, ViewHolder, OnScrollListener, ItemAnimator, LayoutManager): one child per item in rows, scrolled vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * Creates and binds a holder for every item of the adapter (no recycling) once both an adapter and
 * a layout manager are set. Items sit in rows of the layout manager's span count, each column
 * width/span wide; a row is as tall as its tallest cell. The content scrolls vertically by a
 * clamped pixel offset (touch drag, scrollBy).
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    /** Row tops relative to the content top; the last entry is the total rows height. */
    private int[] rowTops = {0};
    private int contentHeight, scrollOffset, scrollState;
    private boolean itemsChanged;
    private float downY, lastY;
    private final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter newAdapter) {
        adapter = newAdapter;
        scrollOffset = 0;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** This stand-in does not animate item changes. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** The bound position of the holder showing child, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder h : holders) {
            if (h.itemView == child) return h.position;
        }
        return NO_POSITION;
    }

    /** Replaces every child by a fresh, bound holder per item (nothing without a layout manager). */
    void rebuild() {
        for (ViewHolder h : holders) h.position = NO_POSITION;
        holders.clear();
        removeAllViews();
        if (adapter != null && layoutManager != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                holder.position = i;
                adapter.onBindViewHolder(holder, i);
                holders.add(holder);
                addView(holder.itemView);
            }
        }
        itemsChanged = true;
        requestLayout();
        invalidate();
    }

    private int spanCount() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount());
    }

    private int columnWidth(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / spanCount());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int width = widthMode == MeasureSpec.UNSPECIFIED ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthSpec);
        int innerHeight = heightMode == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom() : -1;
        int column = columnWidth(width);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = Math.max(0, column - lp.leftMargin - lp.rightMargin);
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.MATCH_PARENT && innerHeight >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(
                        Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), childHeightSpec);
        }
        computeRows();
        int height;
        if (heightMode == MeasureSpec.EXACTLY) height = MeasureSpec.getSize(heightSpec);
        else if (heightMode == MeasureSpec.AT_MOST) height = Math.min(contentHeight, MeasureSpec.getSize(heightSpec));
        else height = contentHeight;
        setMeasuredDimension(width, Math.max(height, getSuggestedMinimumHeight()));
    }

    private void computeRows() {
        int span = spanCount();
        int count = getChildCount();
        int rows = (count + span - 1) / span;
        rowTops = new int[rows + 1];
        for (int row = 0; row < rows; row++) {
            int tallest = 0;
            for (int i = row * span; i < Math.min(count, (row + 1) * span); i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                tallest = Math.max(tallest, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            rowTops[row + 1] = rowTops[row] + tallest;
        }
        contentHeight = layoutManager == null ? 0 : rowTops[rows] + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int before = scrollOffset;
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset()));
        int span = spanCount();
        int column = columnWidth(getWidth());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + (i % span) * column + lp.leftMargin;
            int top = getPaddingTop() + rowTops[i / span] + lp.topMargin - scrollOffset;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (itemsChanged || changed || before != scrollOffset) {
            itemsChanged = false;
            dispatchScrolled(0, 0);
        }
    }

    private int maxOffset() {
        return Math.max(0, contentHeight - getHeight());
    }

    /** Scrolls the content vertically by y pixels, clamped to the content; x is ignored. */
    @Override
    public void scrollBy(int x, int y) {
        scrollVerticallyBy(y);
    }

    private int scrollVerticallyBy(int dy) {
        if (layoutManager == null) return 0;
        int target = Math.max(0, Math.min(scrollOffset + dy, maxOffset()));
        int moved = target - scrollOffset;
        if (moved == 0) return 0;
        scrollOffset = target;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).offsetTopAndBottom(-moved);
        invalidate();
        dispatchScrolled(0, moved);
        return moved;
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, dx, dy);
    }

    private void setScrollState(int state) {
        if (state == scrollState) return;
        scrollState = state;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return layoutManager == null ? 0 : scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange() {
        return layoutManager == null ? 0 : contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return layoutManager == null ? 0 : getHeight();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? computeVerticalScrollOffset() > 0 : computeVerticalScrollOffset() < maxOffset();
    }

    private void startDrag() {
        setScrollState(SCROLL_STATE_DRAGGING);
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (layoutManager == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                setScrollState(SCROLL_STATE_IDLE);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(e.getY() - downY) > touchSlop
                        && canScrollVertically(e.getY() < downY ? 1 : -1)) {
                    startDrag();
                }
                return scrollState == SCROLL_STATE_DRAGGING;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return false;
            default:
                return scrollState == SCROLL_STATE_DRAGGING;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (layoutManager == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    if (Math.abs(e.getY() - downY) <= touchSlop) break;
                    startDrag();
                }
                // The whole finger travel since DOWN scrolls (lastY keeps the fraction left over).
                int dy = (int) (lastY - e.getY());
                lastY -= dy;
                scrollVerticallyBy(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    /** Children are clipped to the padded area. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Makes and binds the item views. */
    public abstract static class Adapter {
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position this holder is bound to, or NO_POSITION once its list dropped it. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemAnimator {
    }

    /** Decides the number of items per row (1 unless a grid). */
    public abstract static class LayoutManager {
        int spanCount() {
            return 1;
        }
    }
}
