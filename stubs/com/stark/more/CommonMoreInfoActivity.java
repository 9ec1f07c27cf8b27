// Stand-in for the maker's more-info screen (outside code).
package com.stark.more;

import android.app.Activity;

public class CommonMoreInfoActivity extends Activity {
}
