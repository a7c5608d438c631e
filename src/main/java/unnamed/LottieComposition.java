/*
 * Built once from parsed lists, it indexes fonts by name and glyphs by FontCharacter.hashCode, so
 * a later entry with an equal key replaces an earlier one. The getters hand out the live maps
 * rather than copies.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An animation's bounds, its fonts by name and its glyphs by FontCharacter key. */
public class LottieComposition {
  private final Rect bounds;
  private final Map<String, Font> fonts = new HashMap<>();
  private final Map<Integer, FontCharacter> characters = new HashMap<>();

  public LottieComposition(Rect bounds, List<Font> fonts, List<FontCharacter> characters) {
    this.bounds = bounds;
    for (Font font : fonts) {
      this.fonts.put(font.getName(), font);
    }
    for (FontCharacter character : characters) {
      this.characters.put(character.hashCode(), character);
    }
  }

  public Rect getBounds() {
    return bounds;
  }

  public Map<String, Font> getFonts() {
    return fonts;
  }

  public Map<Integer, FontCharacter> getCharacters() {
    return characters;
  }
}
