/*
 * Shows the widget fragment in the container. On recreation the fragment manager restores that
 * fragment, so it is added only on a fresh start.
 */
package flc.ast.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bmgbzh.qiushuo.R;

import flc.ast.fragment.WidgetFragment;

public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new WidgetFragment()).commit();
        }
    }
}
