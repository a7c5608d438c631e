/*
 * LottieComposition stores each glyph under hashCode, which equals hashFor of its character,
 * family and style. A lookup must therefore call hashFor with the same three values.
 */
package unnamed;

import java.util.List;

/** A glyph of a font: its outlines and its width, kept under the key of its character, family and style. */
public class FontCharacter {
  private final char character;
  private final double width;
  private final String family;
  private final String style;
  private final List<ShapeGroup> shapes;

  public FontCharacter(char character, double width, String family, String style, List<ShapeGroup> shapes) {
    this.character = character;
    this.width = width;
    this.family = family;
    this.style = style;
    this.shapes = shapes;
  }

  public static int hashFor(char character, String family, String style) {
    // Example: 'a' (97) with family "A" (hash 65) and style "B" (hash 66) gives 31*97+65 = 3072,
    // then 31*3072+66 = 95298; a null family or style throws NullPointerException.
    int hash = 31 * character + family.hashCode();
    return 31 * hash + style.hashCode();
  }

  public List<ShapeGroup> getShapes() {
    return shapes;
  }

  public double getWidth() {
    return width;
  }

  @Override public int hashCode() {
    return hashFor(character, family, style);
  }
}
