/*
 * Uses reflection over every nested class of R to check that each constant resolves to the
 * resource with the same type and name in this package. It then pins the total at 104, so adding
 * or removing a resource means changing that number.
 */
package com.zenveria.moonlight;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyConstantOfRNamesItsOwnResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // getFields returns public fields only, and getInt(null) works because the R constants
            // are static.
            for (Field field : type.getFields()) {
                String expected = "com.zenveria.moonlight:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(expected, resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        assertEquals(104, count);
    }
}
