// Stand-in for the SmartRefreshLayout library's internal part API (a header or a footer).
package refreshapi;

import refreshcomponent.RefreshComponent;

public interface RefreshInternalSpec extends RefreshComponent {
}
