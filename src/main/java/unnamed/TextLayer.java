/*
 * Draws an animated Lottie text layer in one of two ways, chosen by useTextGlyphs(): from glyph
 * shapes stored in the composition, or with a platform Typeface. The constructor registers the
 * text document animation and the optional fill colour, stroke colour, stroke width and tracking
 * animations. drawLayer copies their current values into two shared paints, then lays out each
 * line with justification and vertical centring. Glyph shapes are cached per FontCharacter, and
 * typeface clusters are cached by a code point hash. addValueCallback can swap those animations
 * for callback-driven ones at run time.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextLayer extends BaseLayer {
  /**
   * Shared buffer used only by getCluster, and only on a cache miss.
   */
  private final StringBuilder textBuilder = new StringBuilder(2);
  private final RectF pathBounds = new RectF();
  private final Matrix pathMatrix = new Matrix();
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {{
    setStyle(Style.FILL);
  }};
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG) {{
    setStyle(Style.STROKE);
  }};
  /**
   * Filled lazily by getContents and never cleared, so each character's shapes are turned into
   * ContentGroups once per layer.
   */
  private final Map<FontCharacter, List<ContentGroup>> pathGroupCache = new HashMap<>();
  /**
   * Keyed by the rolling code point hash from getCluster, so a repeated cluster returns the same
   * String without being rebuilt.
   */
  private final LongSparseArray<String> textCache = new LongSparseArray<>();
  private final LottieDrawable lottieDrawable;
  private final LottieComposition composition;
  private final TextKeyframeAnimation textProperty;
  @Nullable private BaseKeyframeAnimation<Integer, Integer> fillColorAnimation;
  @Nullable private BaseKeyframeAnimation<Integer, Integer> strokeColorAnimation;
  @Nullable private BaseKeyframeAnimation<Float, Float> strokeWidthAnimation;
  @Nullable private BaseKeyframeAnimation<Float, Float> trackingAnimation;
  /**
   * Only ever set through addValueCallback with TEXT_SIZE. While it is null, the document's own
   * size is used.
   */
  @Nullable private BaseKeyframeAnimation<Float, Float> fontSizeAnimation;

  public TextLayer(LottieDrawable lottieDrawable, Layer layerModel) {
    // Each property animation that exists is given this layer as an update listener and passed to
    // addAnimation. A property missing from the text properties leaves its field null, and
    // drawLayer then falls back to the DocumentData value.
    super(lottieDrawable, layerModel);
    this.lottieDrawable = lottieDrawable;
    this.composition = layerModel.getComposition();
    this.textProperty = layerModel.getText().createAnimation();
    textProperty.addUpdateListener(this);
    addAnimation(textProperty);
    @Nullable AnimatableTextProperties t = layerModel.getTextProperties();
    if (t != null && t.color != null) {
      fillColorAnimation = t.color.createAnimation();
      fillColorAnimation.addUpdateListener(this);
      addAnimation(fillColorAnimation);
    }
    if (t != null && t.stroke != null) {
      strokeColorAnimation = t.stroke.createAnimation();
      strokeColorAnimation.addUpdateListener(this);
      addAnimation(strokeColorAnimation);
    }
    if (t != null && t.strokeWidth != null) {
      strokeWidthAnimation = t.strokeWidth.createAnimation();
      strokeWidthAnimation.addUpdateListener(this);
      addAnimation(strokeWidthAnimation);
    }
    if (t != null && t.tracking != null) {
      trackingAnimation = t.tracking.createAnimation();
      trackingAnimation.addUpdateListener(this);
      addAnimation(trackingAnimation);
    }
  }

  // Code points that join the preceding one into a single drawable cluster.
  private static boolean isModifier(int code) {
    // SURROGATE is included so that an unpaired surrogate char, which codePointAt returns as it
    // is, also joins the cluster.
    return Character.getType(code) == Character.FORMAT || Character.getType(code) == Character.MODIFIER_SYMBOL ||
        Character.getType(code) == Character.NON_SPACING_MARK || Character.getType(code) == Character.OTHER_SYMBOL || Character.getType(code) == Character.SURROGATE;
  }

  private static void applyJustification(DocumentData.Justification justification, Canvas canvas, float textLineWidth) {
    // The shift stays on the canvas, so callers must restore or reset the matrix per line. A 120px
    // line moves by -120 for right alignment and by -60 for centre. Other values leave it at the
    // origin.
    switch (justification) {
      case RIGHT_ALIGN:
        canvas.translate(-textLineWidth, 0);
        break;
      case CENTER:
        canvas.translate(-textLineWidth / 2f, 0);
        break;
      default:
        break;
    }
  }

  /**
   * Returns the character cluster starting at the given index, cached by its code point hash.
   */
  private String getCluster(String text, int index) {
    // For example, for "e" followed by a combining acute accent and then "x", at index 0: 'e' sets
    // cEnd to 1. The accent joins, giving cEnd 2 and hash 'e' * 31 + 0x301. 'x' stops the loop,
    // and the two-char cluster is returned and cached.
    int endIndex = index;
    // Build a "cluster" of characters. This is representative of a single glyph (drawable unit).
    // There could be multiple codepoints because of emoji, modifiers or other combining marks.

    // Start with a codepoint.
    int c = text.codePointAt(endIndex);
    int cEnd = endIndex + Character.charCount(c);

    int hash = c;

    // Keep adding codepoints as long as they're combining chars.
    while (cEnd < text.length() && isModifier(c = text.codePointAt(cEnd))) {
      cEnd += Character.charCount(c);
      hash = hash * 31 + c;
    }

    // The cache is checked before building, so the shared textBuilder is touched only on a miss.
    if (textCache.containsKey(hash)) {
      return textCache.get(hash);
    }
    textBuilder.setLength(0);

    // Copies the code points from index up to cEnd, so the returned length equals the chars
    // consumed. drawTextRun advances by that length.
    while (endIndex < cEnd) {
      // Add the characters to the current string in this hunk.
      c = text.codePointAt(endIndex);
      textBuilder.appendCodePoint(c);
      endIndex += Character.charCount(c);
    }

    String s = textBuilder.toString();
    textCache.put(hash, s);

    return s;
  }

  /**
   * Redraw the text on the canvas with the given canvas, and paint the text with the given paint.
   */
  private void drawTextWithPaint(String text, Paint paint, Canvas canvas) {
    // Skips drawing when the colour value is exactly TRANSPARENT, or when a stroke paint has zero
    // width, which on Android would otherwise draw a hairline. Text is drawn at the origin, and
    // callers position it by translating the canvas.
    if (paint.getColor() == Color.TRANSPARENT) {
      return;
    }
    if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
      return;
    }
    canvas.drawText(text, 0, text.length(), 0, 0, paint);
  }

  /**
   * Draw each glyph on canvas
   * @param fontCharacter, the character whose shapes are drawn on canvas
   * @param parentMatrix, the matrix to apply the canvas
   * @param documentData, the document data of the text
   */
  private void drawCharacter(FontCharacter fontCharacter, Matrix parentMatrix, float fontScale,
      DocumentData documentData, Canvas canvas) {
    List<ContentGroup> contentsList = getContents(fontCharacter);
    for (int j = 0; j < contentsList.size(); j++) {
      Path path = contentsList.get(j).getPath();
      path.computeBounds(pathBounds, false);
      // pathMatrix is reset from parentMatrix for every shape. It then pre-applies the baseline
      // shift and the font scale, so glyph units are scaled before the layer transform is applied.
      pathMatrix.set(parentMatrix);
      pathMatrix.preTranslate(0, -documentData.baselineShift * Utils.dpScale());
      pathMatrix.preScale(fontScale, fontScale);
      path.transform(pathMatrix);
      // When strokeOverFill is set, the fill is painted first so the stroke sits on top. Otherwise
      // the fill covers the inner half of the stroke.
      if (documentData.strokeOverFill) {
        drawPath(path, fillPaint, canvas);
        drawPath(path, strokePaint, canvas);
      } else {
        drawPath(path, strokePaint, canvas);
        drawPath(path, fillPaint, canvas);
      }
    }
  }

  private void drawFontText(String text, DocumentData documentData, Canvas canvas) {
    if (documentData.strokeOverFill) {
      drawTextWithPaint(text, fillPaint, canvas);
      drawTextWithPaint(text, strokePaint, canvas);
    } else {
      drawTextWithPaint(text, strokePaint, canvas);
      drawTextWithPaint(text, fillPaint, canvas);
    }
  }

  private void drawTextRun(String textLine, DocumentData documentData, Canvas canvas, float parentScale) {
    // Advances by whole clusters rather than chars, so a surrogate pair or combining sequence is
    // drawn and measured as one unit. Each step moves right by the measured width plus tracking.
    // Document tracking is divided by 10, so 50 gives 5, plus any animated value. Tracking is
    // scaled by parentScale, but the measured width is not.
    for (int index = 0; index < textLine.length(); ) {
      String character = getCluster(textLine, index);
      index += character.length();
      drawFontText(character, documentData, canvas);
      float charWidth = fillPaint.measureText(character, 0, character.length());
      float tracking = documentData.tracking / 10f;
      if (trackingAnimation != null) {
        tracking += trackingAnimation.getValue();
      }
      canvas.translate(charWidth + tracking * parentScale, 0);
    }
  }

  private void drawPath(Path path, Paint paint, Canvas canvas) {
    if (paint.getColor() == Color.TRANSPARENT) {
      return;
    }
    if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
      return;
    }
    canvas.drawPath(path, paint);
  }

  private void drawCharacters(String textLine, DocumentData documentData, Matrix parentMatrix, Font font, Canvas canvas,
      float parentScale, float fontScale) {
    // Glyphs are looked up per char, so a char missing from the composition's glyph set is skipped
    // with no advance. With glyph width 60, size 50 (fontScale 0.5), dpScale 2, parentScale 1 and
    // zero tracking, each step moves 60.
    for (int i = 0; i < textLine.length(); i++) {
      char character = textLine.charAt(i);
      int characterHash = FontCharacter.hashFor(character, font.getFamily(), font.getStyle());
      FontCharacter fontCharacter = composition.getCharacters().get(characterHash);
      if (fontCharacter == null) {
        continue;
      }
      drawCharacter(fontCharacter, parentMatrix, fontScale, documentData, canvas);
      float tx = (float) fontCharacter.getWidth() * fontScale * Utils.dpScale() * parentScale;
      float tracking = documentData.tracking / 10f;
      if (trackingAnimation != null) {
        tracking += trackingAnimation.getValue();
      }
      canvas.translate(tx + tracking * parentScale, 0);
    }
  }

  private void drawTextGlyphs(DocumentData documentData, Matrix parentMatrix, Font font, Canvas canvas) {
    // Sizes are divided by 100, so glyph widths are used as if defined at size 100, and size 50
    // halves them.
    float fontScale =
        (fontSizeAnimation == null ? documentData.size : fontSizeAnimation.getValue()) / 100f;
    float parentScale = Utils.getScale(parentMatrix);
    String text = documentData.text;
    float lineHeight = documentData.lineHeight * Utils.dpScale();
    List<String> textLines = splitLines(text);
    int lineCount = textLines.size();
    for (int i = 0; i < lineCount; i++) {
      String textLine = textLines.get(i);
      float textLineWidth = getTextWidth(textLine, font, fontScale, parentScale);
      // save and restore keep each line's justification and vertical offset from carrying over to
      // the next line.
      canvas.save();
      applyJustification(documentData.justification, canvas, textLineWidth);
      // Centres the block of lines vertically on the origin. With 3 lines and a lineHeight of 20,
      // the offsets are -20, 0 and 20.
      canvas.translate(0, i * lineHeight - (lineCount - 1) * lineHeight / 2f);
      drawCharacters(textLine, documentData, parentMatrix, font, canvas, parentScale, fontScale);
      canvas.restore();
    }
  }

  private void drawTextWithTypeface(DocumentData documentData, Font font, Matrix parentMatrix, Canvas canvas) {
    float parentScale = Utils.getScale(parentMatrix);
    Typeface typeface =
        lottieDrawable.getTypeface(font.getFamily(), font.getStyle());
    // Nothing is drawn if the drawable supplies no typeface for this font. A TextDelegate, if
    // present, may replace the text before layout.
    if (typeface == null) {
      return;
    }


    String text = documentData.text;
    TextDelegate textDelegate = lottieDrawable.getTextDelegate();
    if (textDelegate != null) {
      text = textDelegate.getTextInternal(text);
    }

    fillPaint.setTypeface(typeface);
    float fontSize = fontSizeAnimation == null ? documentData.size : fontSizeAnimation.getValue();
    fillPaint.setTextSize(fontSize * Utils.dpScale());
    // Both paints share the typeface and text size, so a measurement with either matches what is
    // drawn.
    strokePaint.setTypeface(fillPaint.getTypeface());
    strokePaint.setTextSize(fillPaint.getTextSize());

    float lineHeight = documentData.lineHeight * Utils.dpScale();
    List<String> textLines = splitLines(text);
    int size = textLines.size();
    for (int i = 0; i < size; i++) {
      String textLine = textLines.get(i);
      // The width used for justification is the stroke paint's measurement of the whole line, with
      // no tracking added.
      float textLineWidth = strokePaint.measureText(textLine);
      applyJustification(documentData.justification, canvas, textLineWidth);
      canvas.translate(0, i * lineHeight - (size - 1) * lineHeight / 2f);
      drawTextRun(textLine, documentData, canvas, parentScale);
      // Instead of save and restore, the matrix is reset to parentMatrix after each line. This
      // drops that line's justification and run shifts. drawLayer had already set the same matrix.
      canvas.setMatrix(parentMatrix);
    }
  }

  private List<String> splitLines(String text) {
    // CRLF and LF are both normalised to CR, then the text is split on CR, so "a\r\nb\nc" gives a,
    // b and c. split drops trailing empty strings, so a final newline adds no line, while blank
    // lines in the middle are kept.
    text = text.replaceAll("\r\n", "\r");
    text = text.replaceAll("\n", "\r");
    return Arrays.asList(text.split("\r"));
  }

  private List<ContentGroup> getContents(FontCharacter fontCharacter) {
    if (pathGroupCache.containsKey(fontCharacter)) {
      return pathGroupCache.get(fontCharacter);
    }
    List<ShapeGroup> shapes = fontCharacter.getShapes();
    int size = shapes.size();
    List<ContentGroup> contents = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      ShapeGroup shapeGroup = shapes.get(i);
      // Each ContentGroup is built with this layer as its owning layer.
      contents.add(new ContentGroup(lottieDrawable, this, shapeGroup));
    }
    pathGroupCache.put(fontCharacter, contents);
    return contents;
  }

  private float getTextWidth(String line, Font font, float fontScale, float scale) {
    // Sums the same per-glyph advance as drawCharacters, but without tracking. Missing glyphs add
    // nothing, matching the skip there.
    float width = 0f;
    for (int i = 0; i < line.length(); i++) {
      int characterHash = FontCharacter.hashFor(line.charAt(i), font.getFamily(), font.getStyle());
      FontCharacter fontCharacter = composition.getCharacters().get(characterHash);
      if (fontCharacter != null) {
        width += fontCharacter.getWidth() * fontScale * Utils.dpScale() * scale;
      }
    }
    return width;
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // The bounds are overwritten with the full composition size at (0, 0), whatever the text's
    // actual extent or parentMatrix.
    outBounds.set(0, 0, composition.getBounds().width(), composition.getBounds().height());
  }

  @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    canvas.save();

    // In typeface mode the canvas takes parentMatrix directly. In glyph mode the matrix is instead
    // folded into each path by drawCharacter.
    if (!lottieDrawable.useTextGlyphs()) {
      canvas.setMatrix(parentMatrix);
    }

    DocumentData documentData = textProperty.getValue();
    Font font = composition.getFonts().get(documentData.fontName);
    // An unknown font name draws nothing. The restore balances the save above.
    if (font == null) {
      // Something is wrong.
      canvas.restore();
      return;
    }

    if (fillColorAnimation != null) {
      fillPaint.setColor(fillColorAnimation.getValue());
    } else {
      fillPaint.setColor(documentData.color);
    }

    if (strokeColorAnimation != null) {
      strokePaint.setColor(strokeColorAnimation.getValue());
    } else {
      strokePaint.setColor(documentData.strokeColor);
    }

    // Opacity runs from 0 to 100 and maps to an alpha of 0 to 255 by integer division, so 50 gives
    // 127. A missing opacity animation counts as fully opaque. setAlpha overrides the colour's own
    // alpha.
    int opacity = this.transform.getOpacity() == null ? 100 :
        this.transform.getOpacity().getValue();
    int alpha = opacity * 255 / 100;
    fillPaint.setAlpha(alpha);
    strokePaint.setAlpha(alpha);

    // An animated stroke width is used exactly as given. The document width is scaled by dpScale
    // and parentScale, so a width of 2 with dpScale 3 and parentScale 0.5 gives 3.
    if (strokeWidthAnimation != null) {
      strokePaint.setStrokeWidth(strokeWidthAnimation.getValue());
    } else {
      float parentScale = Utils.getScale(parentMatrix);
      strokePaint.setStrokeWidth(documentData.strokeWidth * Utils.dpScale() * parentScale);
    }

    if (lottieDrawable.useTextGlyphs()) {
      drawTextGlyphs(documentData, parentMatrix, font, canvas);
    } else {
      drawTextWithTypeface(documentData, font, parentMatrix, canvas);
    }

    canvas.restore();
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    if (property == LottieProperty.COLOR) {
      if (fillColorAnimation != null && !(fillColorAnimation instanceof ValueCallbackKeyframeAnimation)) {
        fillColorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
      } else {
        if (callback == null) {
          if (fillColorAnimation != null) {
            removeAnimation(fillColorAnimation);
          }
          fillColorAnimation = null;
        } else {
          fillColorAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Integer>) callback);
          fillColorAnimation.addUpdateListener(this);
          addAnimation(fillColorAnimation);
        }
      }
    } else if (property == LottieProperty.STROKE_COLOR) {
      if (strokeColorAnimation != null && !(strokeColorAnimation instanceof ValueCallbackKeyframeAnimation)) {
        strokeColorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
      } else {
        if (callback == null) {
          if (strokeColorAnimation != null) {
            removeAnimation(strokeColorAnimation);
          }
          strokeColorAnimation = null;
        } else {
          strokeColorAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Integer>) callback);
          strokeColorAnimation.addUpdateListener(this);
          addAnimation(strokeColorAnimation);
        }
      }
    } else if (property == LottieProperty.STROKE_WIDTH) {
      if (strokeWidthAnimation != null && !(strokeWidthAnimation instanceof ValueCallbackKeyframeAnimation)) {
        strokeWidthAnimation.setValueCallback((LottieValueCallback<Float>) callback);
      } else {
        if (callback == null) {
          if (strokeWidthAnimation != null) {
            removeAnimation(strokeWidthAnimation);
          }
          strokeWidthAnimation = null;
        } else {
          strokeWidthAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Float>) callback);
          strokeWidthAnimation.addUpdateListener(this);
          addAnimation(strokeWidthAnimation);
        }
      }
    } else if (property == LottieProperty.TEXT_TRACKING) {
      if (trackingAnimation != null && !(trackingAnimation instanceof ValueCallbackKeyframeAnimation)) {
        trackingAnimation.setValueCallback((LottieValueCallback<Float>) callback);
      } else {
        if (callback == null) {
          if (trackingAnimation != null) {
            removeAnimation(trackingAnimation);
          }
          trackingAnimation = null;
        } else {
          trackingAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Float>) callback);
          trackingAnimation.addUpdateListener(this);
          addAnimation(trackingAnimation);
        }
      }
    } else if (property == LottieProperty.TEXT_SIZE) {
      // TEXT_SIZE never has an animation loaded from the file, so it is always replaced or removed
      // here.
      if (callback == null) {
        if (fontSizeAnimation != null) {
          removeAnimation(fontSizeAnimation);
        }
        fontSizeAnimation = null;
      } else {
        fontSizeAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Float>) callback);
        fontSizeAnimation.addUpdateListener(this);
        addAnimation(fontSizeAnimation);
      }
    }
  }
}
