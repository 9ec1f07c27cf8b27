// Stand-in for the zoomable image view (outside code).
package zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

public class ImageZoomView extends ImageView {
    public final Matrix matrix = new Matrix();
    public float maxScale = 3f;

    public ImageZoomView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        setImageMatrix(matrix);
    }
}
