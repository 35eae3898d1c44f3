// Stand-in for the support library's android.support.v4.view.NestedScrollingParent (Google Maven
// only, not served here), which the served SmartRefreshLayout kernel (built against the support
// library) names as a supertype. It is the androidx interface under its old name, as Jetifier maps it.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
