package com.elrivel.musicplayers.gestureplayer.Library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivel.musicplayers.gestureplayer.R;

/**
 * Fast-scroll bar placed over the right edge of a RecyclerView. Its handle follows the list's
 * scroll position; touching and dragging the bar scrolls the list to the matching row. While
 * dragging, a bubble left of the handle shows the section text of that row when a
 * SectionIndexable is set. Handle and bubble are built in code.
 */
public class FastScroller extends LinearLayout {

    private final View handle;
    private final TextView bubble;
    private final int bubbleSize;
    private RecyclerView recyclerView;
    private SectionIndexable sectionIndexer;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // While dragging the handle is placed by the finger, not by the list.
            if (!dragging) {
                updateHandle();
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        int color = getResources().getColor(R.color.colorPrimary);

        bubbleSize = (int) (56 * density);
        bubble = new TextView(context);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        bubble.setGravity(Gravity.CENTER);
        GradientDrawable bubbleShape = new GradientDrawable();
        bubbleShape.setShape(GradientDrawable.OVAL);
        bubbleShape.setColor(color);
        bubble.setBackground(bubbleShape);
        bubble.setVisibility(GONE);
        LayoutParams bubbleParams = new LayoutParams(bubbleSize, bubbleSize);
        bubbleParams.rightMargin = (int) (8 * density);
        addView(bubble, bubbleParams);

        handle = new View(context);
        GradientDrawable handleShape = new GradientDrawable();
        handleShape.setCornerRadius(4 * density);
        handleShape.setColor(color);
        handle.setBackground(handleShape);
        // The side margins widen the touchable strip beyond the thin handle.
        LayoutParams handleParams = new LayoutParams((int) (6 * density), (int) (48 * density));
        handleParams.leftMargin = (int) (14 * density);
        handleParams.rightMargin = (int) (4 * density);
        addView(handle, handleParams);
    }

    /** Follows the scroll of recyclerView and scrolls it when the bar is dragged. */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        updateHandle();
    }

    /** Source of the bubble text; null shows no bubble. */
    public void setSectionIndexer(SectionIndexable sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateHandle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (recyclerView == null) {
                    return false;
                }
                dragging = true;
                // Keeps a ViewPager or drawer around the list from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(event.getY());
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                bubble.setVisibility(GONE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Puts the handle's centre at y, scrolls the list to the row at the same fraction of its
     * length and updates the bubble for that row.
     */
    private void moveTo(float y) {
        int handleHeight = handle.getHeight();
        float range = getHeight() - handleHeight;
        float handleY = Math.max(0, Math.min(range, y - handleHeight / 2f));
        handle.setY(handleY);

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        if (count == 0) {
            return;
        }
        float fraction = range > 0 ? handleY / range : 0f;
        int position = Math.round(fraction * (count - 1));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }

        if (sectionIndexer != null) {
            bubble.setText(sectionIndexer.getSectionText(position));
            bubble.setVisibility(VISIBLE);
            float bubbleY = handleY + handleHeight / 2f - bubbleSize / 2f;
            bubble.setY(Math.max(0, Math.min(getHeight() - bubbleSize, bubbleY)));
        }
    }

    /** Places the handle at the list's current scroll fraction. */
    private void updateHandle() {
        if (recyclerView == null) {
            return;
        }
        int offset = recyclerView.computeVerticalScrollOffset();
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        float fraction = range > 0 ? (float) offset / range : 0f;
        handle.setY(fraction * Math.max(0, getHeight() - handle.getHeight()));
    }
}
