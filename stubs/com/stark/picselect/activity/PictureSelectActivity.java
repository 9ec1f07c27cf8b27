// Stand-in for the maker's picture picker screen (outside code).
package com.stark.picselect.activity;

import androidx.fragment.app.FragmentActivity;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectActivity extends FragmentActivity {
    public final List<SelectMediaEntity> selected = new ArrayList<>();
    /** The tab and position of the item being previewed. */
    public int previewTab = -1;
    public int previewPosition = -1;

    // Numbers the selection 1, 2, 3 ... in the order it was made.
    public void refreshAllPosition() {
        for (int i = 0; i < selected.size(); i++) {
            selected.get(i).position = i + 1;
        }
    }

    public void goPreview(int tab, int position) {
        previewTab = tab;
        previewPosition = position;
    }
}
