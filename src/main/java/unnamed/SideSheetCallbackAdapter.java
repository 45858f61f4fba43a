/*
 * Computes geometry for a side sheet anchored to the right edge of a CoordinatorLayout. Positions
 * come from the sheet's left or right edge and from values read from the SideSheetBehavior. The
 * hidden offset is n0(), and the expanded offset is n0() minus d0() and k0(), floored at 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallbackAdapter extends SideSheetDelegate {

    public final SideSheetBehavior sheetBehavior;

    public SideSheetCallbackAdapter(SideSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public float calculateSlideOffset(int left) {
        float hiddenOffset = getHiddenOffset();
        // Gives 1 at the expanded offset and 0 at the hidden one. Example: hidden 1000, expanded
        // 700 and left 850 give (1000 - 850) / 300 = 0.5.
        return (hiddenOffset - left) / (hiddenOffset - getExpandedOffset());
    }

    @Override
    public int getExpandedOffset() {
        // Example: n0 1000, d0 300 and k0 20 give 680; the floor keeps the result from going
        // negative.
        return Math.max(0, getHiddenOffset() - sheetBehavior.d0() - sheetBehavior.k0());
    }

    @Override
    public int getHiddenOffset() {
        return sheetBehavior.n0();
    }

    @Override
    public int getMinOffset() {
        return getExpandedOffset();
    }

    @Override
    public boolean isExpandingVelocity(float velocity) {
        // Negative velocity means leftward motion, which moves a right-anchored sheet toward the
        // expanded offset.
        return velocity < 0.0f;
    }

    @Override
    public int getSiblingMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public boolean isCloseToExpanded(View sheet) {
        // True when the left edge lies right of the midpoint between the hidden and expanded
        // offsets. Example: hidden 1000 and expanded 700 give a midpoint of 850 by integer
        // division, so left 900 returns true.
        return sheet.getLeft() > (getHiddenOffset() + getExpandedOffset()) / 2;
    }

    @Override
    public boolean isSwipeSignificant(float x, float y) {
        // A swipe counts only if SheetSwipeUtils judges it mostly horizontal and its horizontal
        // distance exceeds o0().
        return SheetSwipeUtils.isMostlyHorizontal(x, y) && Math.abs(x) > sheetBehavior.o0();
    }

    @Override
    public boolean shouldHide(View sheet, float velocity) {
        // Projects the right edge by velocity times i0() and compares the absolute result with
        // j0().
        return Math.abs(sheet.getRight() + velocity * sheetBehavior.i0()) > sheetBehavior.j0();
    }

    @Override
    public int getOuterEdge(View sheet) {
        return sheet.getLeft() - sheetBehavior.k0();
    }

    @Override
    public int getSheetEdge() {
        return 0;
    }

    @Override
    public int getSheetMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public void setSheetMargin(ViewGroup.MarginLayoutParams layoutParams, int margin) {
        layoutParams.rightMargin = margin;
    }

    @Override
    public void updateSiblingMargin(ViewGroup.MarginLayoutParams layoutParams, int sheetLeft, int sheetRight) {
        int hiddenOffset = sheetBehavior.n0();
        if (sheetLeft <= hiddenOffset) {
            // The margin changes only when the left edge is at or left of the hidden offset, and
            // then equals how far the sheet has moved in. Example: hidden 1000 and left 750 give
            // rightMargin 250; otherwise the margin is left as it was.
            layoutParams.rightMargin = hiddenOffset - sheetLeft;
        }
    }

    @Override
    public int getMaxOffset() {
        return sheetBehavior.n0();
    }

    @Override
    public int getParentEdge(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getRight();
    }
}
