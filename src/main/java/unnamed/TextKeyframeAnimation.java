/*
 * Animates a whole DocumentData as one value, so a single value callback replaces all of it at
 * once.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

public class TextKeyframeAnimation extends BaseKeyframeAnimation<DocumentData, DocumentData> {
  public TextKeyframeAnimation(DocumentData documentData) {
    super(documentData);
  }
}
