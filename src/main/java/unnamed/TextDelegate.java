package unnamed;

/** Replaces the text of text layers: override huojian to give the text to draw in place of the given one. */
public class TextDelegate {
  public String huojian(String text) {
    return text;
  }
}
