package unnamed;

/** The properties a value callback can replace, told apart by identity. */
public interface LottieProperty {
  /** Fill colour. */
  Integer COLOR = 1;
  /** Stroke colour. */
  Integer STROKE_COLOR = 2;
  /** Stroke width. */
  Float STROKE_WIDTH = 3f;
  /** Tracking. */
  Float TEXT_TRACKING = 4f;
  /** Text size. */
  Float TEXT_SIZE = 5f;
}
