/*
 * Base for drawable layers. It builds the layer's transform from the model's opacity and listens
 * to that opacity, so a new value callback redraws the host drawable. It also keeps a list of the
 * animations the layer owns. Subclasses supply drawLayer and may widen getBounds and
 * addValueCallback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.List;

/** A layer of an animation: its transform and the animations it listens to, redrawn when one changes. */
public abstract class BaseLayer implements BaseKeyframeAnimation.AnimationListener {
  protected final TransformKeyframeAnimation transform;
  private final LottieDrawable lottieDrawable;
  private final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

  public BaseLayer(LottieDrawable lottieDrawable, Layer layerModel) {
    this.lottieDrawable = lottieDrawable;
    transform = new TransformKeyframeAnimation(layerModel.getOpacity());
    // A model with no opacity animation leaves getOpacity null, so nothing is listened to or
    // recorded for it.
    if (transform.getOpacity() != null) {
      transform.getOpacity().addUpdateListener(this);
      addAnimation(transform.getOpacity());
    }
  }

  @Override public void onValueChanged() {
    // Invalidates the whole host drawable, so any listened-to callback change redraws everything
    // it draws.
    lottieDrawable.invalidateSelf();
  }

  public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
    animations.add(animation);
  }

  public void removeAnimation(BaseKeyframeAnimation<?, ?> animation) {
    animations.remove(animation);
  }

  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    outBounds.setEmpty();
  }

  public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

  /** A base layer has no property of its own that a value callback replaces. */
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
  }
}
