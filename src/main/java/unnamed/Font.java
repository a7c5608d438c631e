/*
 * Immutable font entry: LottieComposition indexes fonts by name, while family and style pick the
 * typeface and key each glyph.
 */
package unnamed;

public class Font {
  private final String name;
  private final String family;
  private final String style;

  public Font(String name, String family, String style) {
    this.name = name;
    this.family = family;
    this.style = style;
  }

  public String getName() {
    return name;
  }

  public String getFamily() {
    return family;
  }

  public String getStyle() {
    return style;
  }
}
