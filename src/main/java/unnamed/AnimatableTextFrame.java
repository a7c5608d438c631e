/*
 * Each createAnimation call wraps the same DocumentData in a new TextKeyframeAnimation, so a value
 * callback set on one animation never reaches another.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

/** A text layer's document, from which the layer makes its text animation. */
public class AnimatableTextFrame {
  private final DocumentData documentData;

  public AnimatableTextFrame(DocumentData documentData) {
    this.documentData = documentData;
  }

  public TextKeyframeAnimation createAnimation() {
    return new TextKeyframeAnimation(documentData);
  }
}
