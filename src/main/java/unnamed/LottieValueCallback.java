/*
 * The base class returns the constructor's value, null included, on every call;
 * BaseKeyframeAnimation asks again on each getValue, so an override may change its answer.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Gives the value that replaces an animated property; override getValue to compute it. */
public class LottieValueCallback<T> {
  @Nullable private final T value;

  public LottieValueCallback(@Nullable T value) {
    this.value = value;
  }

  @Nullable public T getValue() {
    return value;
  }
}
