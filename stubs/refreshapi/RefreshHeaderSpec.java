// Stand-in for the SmartRefreshLayout library's refresh header API.
package refreshapi;

public interface RefreshHeaderSpec extends RefreshInternalSpec {
}
