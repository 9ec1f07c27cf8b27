// Stand-in for the SmartRefreshLayout library's refresh footer API.
package refreshapi;

public interface RefreshFooterSpec extends RefreshInternalSpec {
}
