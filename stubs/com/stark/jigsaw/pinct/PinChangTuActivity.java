// Stand-in for the maker's puzzle screen (outside code).
package com.stark.jigsaw.pinct;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public class PinChangTuActivity extends Activity {
    public View puzzle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        puzzle = new View(this);
        puzzle.setBackgroundColor(Color.GRAY);
        setContentView(puzzle);
    }

    // Saves the puzzle as it looks now to puzzle.png in the app's files.
    public void save() {
        Bitmap bitmap = Bitmap.createBitmap(puzzle.getWidth(), puzzle.getHeight(), Bitmap.Config.ARGB_8888);
        puzzle.draw(new Canvas(bitmap));
        ImageUtils.save(bitmap, new File(getFilesDir(), "puzzle.png"), Bitmap.CompressFormat.PNG);
    }
}
