/*
 * Links a pull-to-refresh control to how far an AppBarLayout inside a CoordinatorLayout has
 * collapsed. apply first turns off nested scrolling on the container's refresh layout. It then
 * attaches an offset listener to each direct AppBarLayout child. On every offset change, that
 * listener tells the caller's OffsetListener whether refresh may be enabled and whether the bar is
 * fully collapsed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 解决刷新控件和上滑隐藏的分栏布局冲突的问题
 */
public class AppBarOffsetHelper {

    /**
     * Only direct children are checked, from last to first, so an AppBarLayout nested deeper is
     * not found.
     */
    private static void addOffsetListeners(ViewGroup viewGroup, final OffsetListener offsetListener) {
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof AppBarLayout) {
                /**
                 * 监听分栏布局状态改变的变化的监听器
                 */
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        /**
                         * listen for offset change of AppBarLayout to disable or enable pull to refresh
                         */
                        /*
                         * 最外层的滚动条是否在初始状态中，在初始状态中如果向下滚动，才允许滚动
                         */
                        boolean enable = verticalOffset >= 0;
                        // With a total range of 200, an offset of -200 gives 0 and reports
                        // collapsed, while -150 gives 50 and reports not collapsed.
                        offsetListener.onAppBarStateChanged(
                                enable,
                                appBarLayout.getTotalScrollRange() + verticalOffset <= 0
                        );
                    }
                });
            }
        }
    }

    /**
     * 给刷新控件添加监听，监听滑动时 刷新控件是否可用的变化和分栏布局是否完全滑动的变化
     *
     * @param content 内容视图
     * @param viewContainer 刷新控件的存储器
     * @param offsetListener 滑动监听器
     */
    public static void apply(View content, ViewContainer viewContainer, OffsetListener offsetListener) {
        // Content that is not a CoordinatorLayout is left untouched. Any error thrown here is
        // swallowed silently.
        try {
            if (content instanceof CoordinatorLayout) {
                viewContainer.getRefreshLayout().setEnableNestedScroll(false);
                addOffsetListeners((ViewGroup) content, offsetListener);
            }
        } catch (Throwable e) {

        }
    }
}
