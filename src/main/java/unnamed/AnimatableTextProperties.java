package unnamed;

import androidx.annotation.Nullable;

/** The animated text properties of a layer; each is null when the document's own value holds. */
public class AnimatableTextProperties {
  /** Fill colour. */
  @Nullable public final AnimatableValue<Integer> huren;
  /** Stroke colour. */
  @Nullable public final AnimatableValue<Integer> huojian;
  /** Stroke width. */
  @Nullable public final AnimatableValue<Float> leiting;
  /** Tracking. */
  @Nullable public final AnimatableValue<Float> juejin;

  public AnimatableTextProperties(@Nullable AnimatableValue<Integer> fillColor, @Nullable AnimatableValue<Integer> strokeColor,
      @Nullable AnimatableValue<Float> strokeWidth, @Nullable AnimatableValue<Float> tracking) {
    huren = fillColor;
    huojian = strokeColor;
    leiting = strokeWidth;
    juejin = tracking;
  }
}
