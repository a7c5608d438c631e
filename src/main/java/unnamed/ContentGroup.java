/*
 * Wraps one ShapeGroup and merges its outlines, in list order, into a single Path whenever getPath
 * is called; an empty group gives an empty path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

/** The drawable content of a ShapeGroup in a layer. */
public class ContentGroup {
  private final ShapeGroup shapeGroup;

  public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, ShapeGroup shapeGroup) {
    this.shapeGroup = shapeGroup;
  }

  /** A fresh path each call, since the caller transforms it. */
  public Path getPath() {
    Path path = new Path();
    for (Path shape : shapeGroup.paths) {
      path.addPath(shape);
    }
    return path;
  }
}
