/*
 * The callback is assigned straight to the field in the constructor, before any listener exists to
 * be notified; with a null keyframe, getValue relies on it.
 */
package unnamed;

/** An animation with no keyframes whose value comes from its value callback alone. */
public class ValueCallbackKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  public ValueCallbackKeyframeAnimation(LottieValueCallback<A> valueCallback) {
    super(null);
    this.valueCallback = valueCallback;
  }
}
