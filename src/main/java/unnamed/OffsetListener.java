/*
 * One method, so a lambda can implement it; the test sees false,true once the bar is fully
 * collapsed and true,false once expanded.
 */
package unnamed;

/** Told by AppBarOffsetHelper whenever the app bar's offset changes. */
public interface OffsetListener {
    void onAppBarStateChanged(boolean enable, boolean fullyCollapsed);
}
