// Stands in for the support library's StaggeredGridLayoutManager: a small replacement written
// for this project. It carries the span count RecyclerView lays its columns out by (items are
// always stacked vertically).
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    private final int spanCount;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
    }

    @Override
    int columns() {
        return Math.max(1, spanCount);
    }
}
