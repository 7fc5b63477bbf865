/*
 * Checks AppActivity's two date calculations on their own. calculateMoonPhase takes a year, a
 * zero-based Calendar month and a day and gives an age from 0 to 29; getPhaseNumber maps an age
 * onto the 18 wheel slots. The activity is only built and never created, so both methods are shown
 * to work without a layout.
 */
package com.zenveria.moonlight;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoonPhaseTest {
    /**
     * JUnit makes a new test instance for each method, so every test gets its own built but
     * uncreated activity.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).get();

    @Test
    public void calculateMoonPhaseCountsMonthsFromOne() {
        // New moon on 29 March 2025: the age steps on, not back, into April.
        assertEquals(2, activity.calculateMoonPhase(2025, Calendar.MARCH, 31));
        assertEquals(3, activity.calculateMoonPhase(2025, Calendar.APRIL, 1));
        // January and February get +2 (new moons on 29 January and 28 February 2025).
        assertEquals(0, activity.calculateMoonPhase(2025, Calendar.JANUARY, 29));
        assertEquals(0, activity.calculateMoonPhase(2025, Calendar.FEBRUARY, 28));
        // 20 December 2025 is another new moon.
        assertEquals(0, activity.calculateMoonPhase(2025, Calendar.DECEMBER, 20));
        // Before 2000 the correction is -4 (new moon on 17 January 1999).
        assertEquals(0, activity.calculateMoonPhase(1999, Calendar.JANUARY, 17));
        // A negative sum is folded back into 0..29.
        assertEquals(9, activity.calculateMoonPhase(2012, Calendar.JANUARY, 1));
    }

    @Test
    public void getPhaseNumberMapsEachAgeToItsSlot() {
        // Thirty ages share eighteen slots, so some slots take two ages (ages 1 and 2 both map to
        // slot 1) and some take one (age 5 alone maps to slot 3).
        int[] slots = {0, 1, 1, 2, 2, 3, 4, 4, 5, 5, 6, 7, 7, 8, 8, 9, 10, 10, 11, 11, 12, 12, 13, 14, 14, 15,
                15, 16, 16, 17};
        for (int age = 0; age < 30; age++) {
            assertEquals("age " + age, slots[age], activity.getPhaseNumber(age));
        }
        // Ages outside 0 to 29 fall back to slot 0.
        assertEquals(0, activity.getPhaseNumber(30));
        assertEquals(0, activity.getPhaseNumber(-1));
    }
}
