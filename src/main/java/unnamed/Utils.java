/*
 * Density and matrix-scale helpers; TextLayerTest expects text sizes multiplied by dpScale.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Matrix;

public final class Utils {
  /** The display density. */
  public static float dpScale() {
    return Resources.getSystem().getDisplayMetrics().density;
  }

  /** How much the matrix scales a length along its x axis. */
  public static float getScale(Matrix matrix) {
    float[] values = new float[9];
    matrix.getValues(values);
    // Length of the transformed unit x vector, so rotation does not alter it: scale 2 turned 90
    // degrees gives MSCALE_X 0 and MSKEW_Y 2, and hypot yields 2.
    return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
  }
}
