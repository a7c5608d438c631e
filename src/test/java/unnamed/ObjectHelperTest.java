/*
 * Covers ObjectHelper's Bundle comparison and its toString builder; Robolectric provides a working
 * Bundle on the JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectHelperTest {
    /**
     * Every bundle also holds name=plan, so each assertion isolates the one key or value that
     * differs.
     */
    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("name", "plan");
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void equalBundlesComparesKeysAndValues() {
        assertTrue(ObjectHelper.equalBundles(bundle("a", "1"), bundle("a", "1")));
        assertFalse(ObjectHelper.equalBundles(bundle("a", "1"), bundle("a", "2")));
        assertFalse(ObjectHelper.equalBundles(bundle("a", "1"), bundle("b", "1")));
        // A bundle missing a key counts as unequal.
        assertFalse(ObjectHelper.equalBundles(bundle("a", "1"), new Bundle()));
    }

    @Test
    public void toStringHelperDescribesTheObject() {
        // The expected text is the object's simple class name, then its fields in the order added,
        // with null written out; a null object throws at once.
        assertEquals("Integer{a=1, b=null}", ObjectHelper.toStringHelper(7).add("a", 1).add("b", null).toString());
        assertThrows(NullPointerException.class, () -> ObjectHelper.toStringHelper(null));
    }
}
