/*
 * Setting or clearing a value callback notifies every listener added so far, in the order added,
 * which is how BaseLayer learns to redraw. getValue consults the callback afresh on every call.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** An animated value: its keyframe's value, unless a value callback replaces it. */
public class BaseKeyframeAnimation<K, A> {
  public interface AnimationListener {
    void onValueChanged();
  }

  private final List<AnimationListener> listeners = new ArrayList<>();
  @Nullable private final A keyframeValue;
  @Nullable protected LottieValueCallback<A> valueCallback;

  public BaseKeyframeAnimation(@Nullable A keyframeValue) {
    this.keyframeValue = keyframeValue;
  }

  public void addUpdateListener(AnimationListener listener) {
    listeners.add(listener);
  }

  public A getValue() {
    // A set callback wins even when its own value is null, so getValue then returns null.
    return valueCallback == null ? keyframeValue : valueCallback.getValue();
  }

  public void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
    this.valueCallback = valueCallback;
    for (AnimationListener listener : listeners) {
      listener.onValueChanged();
    }
  }
}
