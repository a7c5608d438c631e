// Stand-in for the animation library's text document, with the field names that TextLayer reads.
package com.airbnb.lottie.model;

public class DocumentData {
  public enum Justification { LEFT_ALIGN, RIGHT_ALIGN, CENTER }

  public final String text;
  public final String fontName;
  public final float size;
  public final Justification justification;
  public final int tracking;
  public final float lineHeight;
  public final float baselineShift;
  public final int color;
  public final int strokeColor;
  public final float strokeWidth;
  public final boolean strokeOverFill;

  /** Tracking is in tenths; the last argument tells whether the stroke is drawn over the fill. */
  public DocumentData(String text, String fontName, float size, Justification justification, int tracking,
      float lineHeight, float baselineShift, int color, int strokeColor, float strokeWidth, boolean strokeOverFill) {
    this.text = text;
    this.fontName = fontName;
    this.size = size;
    this.justification = justification;
    this.tracking = tracking;
    this.lineHeight = lineHeight;
    this.baselineShift = baselineShift;
    this.color = color;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.strokeOverFill = strokeOverFill;
  }
}
