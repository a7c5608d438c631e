/*
 * Builds its opacity animation once, at construction, so BaseLayer and every later getOpacity
 * caller share one instance and its value callback.
 */
package unnamed;

import androidx.annotation.Nullable;

/** A layer's transform: its opacity animation, or null when the layer is fully opaque. */
public class TransformKeyframeAnimation {
  @Nullable private final BaseKeyframeAnimation<Integer, Integer> opacity;

  public TransformKeyframeAnimation(@Nullable AnimatableValue<Integer> opacity) {
    this.opacity = opacity == null ? null : opacity.createAnimation();
  }

  @Nullable public BaseKeyframeAnimation<Integer, Integer> getOpacity() {
    return opacity;
  }
}
