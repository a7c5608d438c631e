// Stand-in for the animation library's drawable (the host that renders a composition), with the member names
// that TextLayer calls: it holds the composition and an optional TextDelegate, and resolves typefaces.
package com.airbnb.lottie;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

import unnamed.LottieComposition;
import unnamed.TextDelegate;

public class LottieDrawable {
  private final LottieComposition composition;
  @Nullable private final TextDelegate textDelegate;

  public LottieDrawable(LottieComposition composition, @Nullable TextDelegate textDelegate) {
    this.composition = composition;
    this.textDelegate = textDelegate;
  }

  /** The typeface of a font family in a style such as "Bold Italic". */
  public Typeface getTypeface(String family, String style) {
    // Lottie's drawable loads typefaces from asset font files or a font delegate; this stub only
    // asks the system by family name.
    int typefaceStyle = (style.contains("Bold") ? Typeface.BOLD : 0) | (style.contains("Italic") ? Typeface.ITALIC : 0);
    return Typeface.create(family, typefaceStyle);
  }

  @Nullable public TextDelegate getTextDelegate() {
    return textDelegate;
  }

  /** Text is drawn from the composition's glyphs when it has them and no delegate replaces the text. */
  public boolean useTextGlyphs() {
    return textDelegate == null && !composition.getCharacters().isEmpty();
  }

  /** Asks the host to redraw; this stand-in has no view to redraw. */
  public void invalidateSelf() {
  }
}
