/*
 * Checks that ObjectKey compares by its wrapped object's equals and hashCode rather than identity,
 * and never equals a bare object of another type.
 */
package app.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ObjectKeyTest {
    @Test
    public void equalityFollowsItsObject() {
        ObjectKey key = new ObjectKey("a");
        assertEquals(key, new ObjectKey(new String("a")));
        assertEquals(key.hashCode(), new ObjectKey(new String("a")).hashCode());
        assertNotEquals(key, new ObjectKey("b"));
        assertNotEquals(key, "a");
    }
}
