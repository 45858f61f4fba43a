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
    public float calculateSlideOffset(int i) {
        float hiddenOffset = getHiddenOffset();
        return (hiddenOffset - i) / (hiddenOffset - getExpandedOffset());
    }

    @Override
    public int getExpandedOffset() {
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
    public boolean isExpandingVelocity(float f) {
        return f < 0.0f;
    }

    @Override
    public int getSiblingMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public boolean isCloseToExpanded(View sheet) {
        return sheet.getLeft() > (getHiddenOffset() + getExpandedOffset()) / 2;
    }

    @Override
    public boolean isSwipeSignificant(float x, float y) {
        return SheetSwipeUtils.isMostlyHorizontal(x, y) && Math.abs(x) > sheetBehavior.o0();
    }

    @Override
    public boolean shouldHide(View sheet, float velocity) {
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
    public void setSheetMargin(ViewGroup.MarginLayoutParams layoutParams, int i) {
        layoutParams.rightMargin = i;
    }

    @Override
    public void updateSiblingMargin(ViewGroup.MarginLayoutParams layoutParams, int i, int i2) {
        int n0 = sheetBehavior.n0();
        if (i <= n0) {
            layoutParams.rightMargin = n0 - i;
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
