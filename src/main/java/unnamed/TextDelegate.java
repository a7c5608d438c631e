/*
 * The base version returns its argument unchanged, so an unsubclassed delegate leaves text as
 * written.
 */
package unnamed;

/** Replaces the text of text layers: override getTextInternal to give the text to draw in place of the given one. */
public class TextDelegate {
  public String getTextInternal(String text) {
    return text;
  }
}
