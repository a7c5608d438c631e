/*
 * Supplies the refresh layout on demand; the test passes a lambda returning a SmartRefreshLayout.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Holds the refresh layout that AppBarOffsetHelper works on. */
public interface ViewContainer {
    RefreshLayout getRefreshLayout();
}
