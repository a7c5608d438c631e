package unnamed;

/** The properties a value callback can replace, told apart by identity. */
public interface LottieProperty {
  /** Fill colour. */
  Integer huren = 1;
  /** Stroke colour. */
  Integer huojian = 2;
  /** Stroke width. */
  Float lanwang = 3f;
  /** Tracking. */
  Float xiaoniu = 4f;
  /** Text size. */
  Float h = 5f;
}
