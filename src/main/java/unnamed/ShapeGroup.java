/*
 * Keeps the given path list uncopied and package-visible, for ContentGroup to read directly.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

/** The outlines that make one part of a glyph. */
public class ShapeGroup {
  final List<Path> paths;

  public ShapeGroup(List<Path> paths) {
    this.paths = paths;
  }
}
