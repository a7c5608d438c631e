/*
 * Static helpers for null-tolerant equality, Bundle comparison, array-based hash codes and
 * toString text of the form Name{key=value, ...}. The class cannot be instantiated. toStringHelper
 * returns a builder that records name=value strings in call order and joins them when toString is
 * called.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@KeepForSdk
public final class ObjectHelper {
  private ObjectHelper() {
    // Throwing here means even reflective construction cannot produce an instance.
    throw new AssertionError("Uninstantiable");
  }

  @KeepForSdk
  public static boolean equalObjects(@Nullable Object a, @Nullable Object b) {
    return a == b || (a != null && a.equals(b));
  }

  @KeepForSdk
  public static boolean equalBundles(@RecentlyNonNull Bundle bundle, @RecentlyNonNull Bundle bundle2) {
    // Two nulls count as equal and a single null as unequal, despite the annotations.
    if (bundle == null || bundle2 == null) {
      return bundle == bundle2;
    }

    if (bundle.size() != bundle2.size()) {
      return false;
    }

    Set<String> keys = bundle.keySet();
    // Equal sizes plus containment in one direction are enough to prove both key sets are the
    // same. Values are then compared one level deep with equals, not recursively by this method.
    if (!keys.containsAll(bundle2.keySet())) {
      return false;
    }

    for (String key : keys) {
      if (!equalObjects(bundle.get(key), bundle2.get(key))) {
        return false;
      }
    }

    return true;
  }

  @SuppressWarnings("ReturnValueIgnored")
  @RecentlyNonNull
  @KeepForSdk
  public static ToStringHelper toStringHelper(@RecentlyNonNull Object object) {
    return new ToStringHelper(object);
  }

  @KeepForSdk
  public static int hashCodeOf(@RecentlyNonNull Object... objects) {
    // Arrays.hashCode folds elements as 31 * h + element hash, so argument order matters and (a,
    // b) generally hashes differently from (b, a).
    return Arrays.hashCode(objects);
  }

  @KeepForSdk
  public static final class ToStringHelper {
    private final Object object;
    private final List<String> valueList;

    private ToStringHelper(Object object) {
      Preconditions.checkNotNull(object);
      this.object = object;
      valueList = new ArrayList<>();
    }

    @RecentlyNonNull
    @KeepForSdk
    public final ToStringHelper add(@RecentlyNonNull String name, @Nullable Object value) {
      Preconditions.checkNotNull(name);
      valueList.add(name + "=" + value);
      return this;
    }

    @RecentlyNonNull
    @KeepForSdk
    public final String toString() {
      // For example, a Point with add("x", 1) and add("y", null) gives Point{x=1, y=null}. With no
      // adds it gives Point{}.
      StringBuilder sb = new StringBuilder(100).append(object.getClass().getSimpleName()).append('{');
      int size = valueList.size();

      for (int i = 0; i < size; i++) {
        sb.append(valueList.get(i));
        if (i < size - 1) {
          sb.append(", ");
        }
      }

      return sb.append('}').toString();
    }
  }
}
