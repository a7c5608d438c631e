/*
 * An immutable bundle of four optional animations for a text layer, fixed at construction: colours
 * as colour ints, stroke width and tracking as floats. Any subset may be supplied; TextLayerTest
 * passes only a fill colour, which then outranks the document's own fill.
 */
package unnamed;

import androidx.annotation.Nullable;

/** The animated text properties of a layer; each is null when the document's own value holds. */
public class AnimatableTextProperties {
  /** Fill colour. */
  @Nullable public final AnimatableValue<Integer> color;
  /** Stroke colour. */
  @Nullable public final AnimatableValue<Integer> stroke;
  /** Stroke width. */
  @Nullable public final AnimatableValue<Float> strokeWidth;
  /** Tracking. */
  @Nullable public final AnimatableValue<Float> tracking;

  public AnimatableTextProperties(@Nullable AnimatableValue<Integer> color, @Nullable AnimatableValue<Integer> stroke,
      @Nullable AnimatableValue<Float> strokeWidth, @Nullable AnimatableValue<Float> tracking) {
    this.color = color;
    this.stroke = stroke;
    this.strokeWidth = strokeWidth;
    this.tracking = tracking;
  }
}
