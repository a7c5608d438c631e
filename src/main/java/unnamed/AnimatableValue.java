/*
 * Each createAnimation call builds a fresh BaseKeyframeAnimation over the same fixed value, so
 * value callbacks on one layer's animation stay apart from another's.
 */
package unnamed;

/** A property's keyframe value, from which each layer makes its own animation. */
public class AnimatableValue<T> {
  private final T value;

  public AnimatableValue(T value) {
    this.value = value;
  }

  public BaseKeyframeAnimation<T, T> createAnimation() {
    return new BaseKeyframeAnimation<>(value);
  }
}
