// Stand-in for the animation library's layer model, with the member names that TextLayer and BaseLayer call.
package com.airbnb.lottie.model.layer;

import androidx.annotation.Nullable;

import unnamed.AnimatableTextFrame;
import unnamed.AnimatableTextProperties;
import unnamed.AnimatableValue;
import unnamed.LottieComposition;

public class Layer {
  private final LottieComposition composition;
  private final AnimatableTextFrame text;
  @Nullable private final AnimatableTextProperties textProperties;
  @Nullable private final AnimatableValue<Integer> opacity;

  public Layer(LottieComposition composition, AnimatableTextFrame text,
      @Nullable AnimatableTextProperties textProperties, @Nullable AnimatableValue<Integer> opacity) {
    this.composition = composition;
    this.text = text;
    this.textProperties = textProperties;
    this.opacity = opacity;
  }

  public LottieComposition getComposition() {
    return composition;
  }

  public AnimatableTextFrame getText() {
    return text;
  }

  @Nullable public AnimatableTextProperties getTextProperties() {
    return textProperties;
  }

  /** The layer's opacity, 0 to 100, or null when it is fully opaque. */
  @Nullable public AnimatableValue<Integer> getOpacity() {
    return opacity;
  }
}
