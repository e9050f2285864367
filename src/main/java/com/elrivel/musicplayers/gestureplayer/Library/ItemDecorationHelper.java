package com.elrivel.musicplayers.gestureplayer.Library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag-to-reorder for a RecyclerView by a handle view inside each row. Add the same object as
 * item decoration, item touch listener and (through getScrollListener) scroll listener. A touch
 * down on a row's handle lifts the row: a snapshot of it follows the finger while the row itself
 * is hidden, the list scrolls when the snapshot is pulled past its top or bottom edge, and on
 * release the ItemMoveListener gets the row's adapter position and the position of the row the
 * snapshot was dropped on.
 */
public class ItemDecorationHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    private int dragHandleId;
    private ItemMoveListener moveListener;
    private RecyclerView recyclerView;

    /** Adapter position of the lifted row, or NO_POSITION when nothing is dragged. */
    private int fromPosition = RecyclerView.NO_POSITION;
    private Bitmap floatingRow;
    private int floatingLeft;
    /** Finger y minus the lifted row's top at touch down. */
    private float touchOffset;
    private float fingerY;
    /** The row view made transparent while its snapshot floats. */
    private View hiddenView;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (fromPosition != RecyclerView.NO_POSITION) {
                int step = autoScrollStep();
                if (step != 0) {
                    recyclerView.scrollBy(0, step);
                }
            }
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Each scroll step asks for the next one, so the list keeps scrolling while the
            // snapshot is held past an edge and stops once the list cannot move further.
            if (fromPosition != RecyclerView.NO_POSITION) {
                scheduleAutoScroll();
            }
        }
    };

    public ItemDecorationHelper() {
    }

    /** Id of the view inside each row that starts a drag when touched. */
    public void setDragHandleId(int dragHandleId) {
        this.dragHandleId = dragHandleId;
    }

    public void setOnItemMovedListener(ItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            // RecyclerView forgets its active listener after the down event and asks again on
            // the next one, so a drag in progress claims it here and handles it too.
            if (fromPosition != RecyclerView.NO_POSITION) {
                onTouchEvent(rv, e);
                return true;
            }
            return false;
        }
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null) {
            return false;
        }
        View handle = row.findViewById(dragHandleId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect handleRect = new Rect(0, 0, handle.getWidth(), handle.getHeight());
        rv.offsetDescendantRectToMyCoords(handle, handleRect);
        if (!handleRect.contains((int) e.getX(), (int) e.getY())) {
            return false;
        }
        int position = rv.getChildAdapterPosition(row);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        startDrag(rv, row, position, e.getY());
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (fromPosition == RecyclerView.NO_POSITION) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                fingerY = Math.max(0, Math.min(rv.getHeight(), e.getY()));
                scheduleAutoScroll();
                rv.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                int toPosition = dropPosition();
                int from = fromPosition;
                endDrag();
                if (moveListener != null && toPosition != RecyclerView.NO_POSITION && toPosition != from) {
                    moveListener.onItemMoved(from, toPosition);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (fromPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The lifted row may have been recycled or rebound while scrolling, so the view showing
        // it is looked up again on every frame.
        View current = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == fromPosition) {
                current = child;
                break;
            }
        }
        if (current != hiddenView) {
            if (hiddenView != null) {
                hiddenView.setAlpha(1f);
            }
            hiddenView = current;
            if (hiddenView != null) {
                hiddenView.setAlpha(0f);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (floatingRow != null) {
            c.drawBitmap(floatingRow, floatingLeft, floatingTop(), null);
        }
    }

    private void startDrag(RecyclerView rv, View row, int position, float y) {
        recyclerView = rv;
        fromPosition = position;
        fingerY = y;
        touchOffset = y - row.getTop();
        floatingLeft = row.getLeft();
        floatingRow = Bitmap.createBitmap(Math.max(1, row.getWidth()), Math.max(1, row.getHeight()),
                Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(floatingRow));
        if (rv.getParent() != null) {
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
        rv.invalidate();
    }

    private void endDrag() {
        recyclerView.removeCallbacks(autoScroll);
        if (hiddenView != null) {
            hiddenView.setAlpha(1f);
            hiddenView = null;
        }
        if (floatingRow != null) {
            floatingRow.recycle();
            floatingRow = null;
        }
        fromPosition = RecyclerView.NO_POSITION;
        recyclerView.invalidate();
    }

    private float floatingTop() {
        return fingerY - touchOffset;
    }

    /** Adapter position of the visible row whose centre is nearest the snapshot's centre. */
    private int dropPosition() {
        float centerY = floatingTop() + floatingRow.getHeight() / 2f;
        int position = RecyclerView.NO_POSITION;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childPosition = recyclerView.getChildAdapterPosition(child);
            if (childPosition == RecyclerView.NO_POSITION) {
                continue;
            }
            float distance = Math.abs((child.getTop() + child.getBottom()) / 2f - centerY);
            if (distance < bestDistance) {
                bestDistance = distance;
                position = childPosition;
            }
        }
        return position;
    }

    /**
     * Pixels to scroll on this frame: nonzero while the snapshot sticks out past the list's top
     * or bottom, growing with how far it sticks out, up to 20dp.
     */
    private int autoScrollStep() {
        float top = floatingTop();
        float bottom = top + floatingRow.getHeight();
        float over;
        if (top < 0) {
            over = top;
        } else if (bottom > recyclerView.getHeight()) {
            over = bottom - recyclerView.getHeight();
        } else {
            return 0;
        }
        float maxStep = 20 * recyclerView.getResources().getDisplayMetrics().density;
        float factor = Math.max(-1f, Math.min(1f, over / floatingRow.getHeight()));
        int step = (int) (factor * maxStep);
        if (step == 0) {
            step = over < 0 ? -1 : 1;
        }
        return step;
    }

    private void scheduleAutoScroll() {
        recyclerView.removeCallbacks(autoScroll);
        ViewCompat.postOnAnimation(recyclerView, autoScroll);
    }
}
