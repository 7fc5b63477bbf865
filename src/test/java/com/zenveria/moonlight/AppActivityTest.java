/*
 * Robolectric tests that drive AppActivity as a device would. Each test gets a freshly set-up
 * activity, moves the main looper clock with run() in 1 ms slices, and reads the activity's
 * package-level fields (weeks, moons, params_moon, alertDialog and others) to check dates, phase
 * labels, the weekday highlight, the wheel overlay and the moon dialog. All wheel checks rest on
 * the expectation that the overlay starts on slot 0, moves one slot per 100 ms and wraps after
 * slot 17. pickDate leaves the clock 20 ms past the click, and the run() amounts that follow it
 * are counted from there.
 */
package com.zenveria.moonlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.zenveria.moonlight.utils.Images;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Kept beside the activity so a test can move the lifecycle on, as the sky test does with
     * pause().
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void open() {
        // The cloud animations would otherwise ask for frames forever.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start and resume and makes it visible, so
        // every test starts from a resumed activity whose opening wheel lap begins at this clock.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** Moves the clock in 1 ms slices, so each 100 ms step of the wheel runs as on a phone. */
    static void run(long millis) {
        for (long i = 0; i < millis; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    private String text(int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the id is not in the activity's layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String date(Calendar c) {
        // Calendar gives a zero-based month, which is passed on unchanged, so expectations built
        // here follow the activity's own date format rather than a fixed string.
        return activity.getTextFromDate(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR));
    }

    private static int drawableOf(View v) {
        // Compares by the resource id the background was created from, not by Drawable instance,
        // so two loads of the same image still match; a view with no background throws here.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The wheel slot the overlay stands on, or -1. */
    private int overlaySlot() {
        for (int i = 0; i < 18; i++) {
            // Matches by identity, so a slot is found only if the activity gives the overlay the
            // very params_moon object of that slot.
            if (activity.transparentImageView.getLayoutParams() == activity.params_moon[i]) {
                return i;
            }
        }
        return -1;
    }

    private void assertWeekday(int dayOfWeek) {
        for (int i = 0; i < 7; i++) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so FRIDAY (6) selects weeks[5]
            // and every other label must show the plain drawable.
            int expected = i == dayOfWeek - 1 ? R.drawable.week_days_selected : R.drawable.week_days;
            assertEquals(expected, drawableOf(activity.weeks[i]));
        }
    }

    private void pickDate(int year, int month, int day) {
        activity.findViewById(R.id.text_date_2).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The month is zero-based as in Calendar, so Calendar.MARCH picks March.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click takes effect once the clock has moved a little.
        run(20);
    }

    @Test
    public void openShowsTodayWeekdaysMoonsAndPhaseDates() {
        Calendar today = Calendar.getInstance();
        assertEquals(date(today), text(R.id.text_date_2));
        // No day button has been pressed yet, so the field for the previous date stays empty.
        assertEquals("", text(R.id.text_date_1));
        // The labels run from Sunday, the same order as DAY_OF_WEEK used by assertWeekday.
        String[] labels = {"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
        for (int i = 0; i < 7; i++) {
            assertEquals(labels[i], activity.weeks[i].getText().toString());
        }
        assertWeekday(today.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 18; i++) {
            assertSame(activity.mainRel, activity.moons[i].getParent());
            // The wheel images are offset by one from the slot number: slot i shows small image i
            // + 1.
            assertEquals(Images.images_small[i + 1], drawableOf(activity.moons[i]));
        }
        // Ages 0, 7, 15 and 22 are matched to text1 to text4 in that order.
        int[] ages = {0, 7, 15, 22};
        int[] views = {R.id.text1, R.id.text2, R.id.text3, R.id.text4};
        // Each label shows the last date in the next 30 days with its age, and stays empty where
        // that age is skipped in the window.
        for (int k = 0; k < 4; k++) {
            Calendar c = (Calendar) today.clone();
            String expected = "";
            for (int i = 0; i < 30; i++) {
                if (activity.calculateMoonPhase(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)) == ages[k]) {
                    expected = date(c);
                }
                c.add(Calendar.DATE, 1);
            }
            assertEquals("age " + ages[k], expected, text(views[k]));
        }
    }

    @Test
    public void wheelLapEndsOnPhaseSlotAndOpensMoonDialog() {
        int age = activity.calculateMoonPhase(activity.year, activity.month, activity.day);
        int slot = activity.getPhaseNumber(age);
        assertEquals(0, overlaySlot());
        // Worked timing for slot 5: at 2250 ms (100 × 22 + 50) there is still no dialog; by 2350
        // ms the overlay stands on 5 with the dialog open, after 23 steps: 17 to reach the last
        // slot, one to wrap to 0 and 5 more.
        run(100 * (slot + 17) + 50);
        assertEquals(null, activity.alertDialog);
        run(100);
        assertEquals(slot, overlaySlot());
        assertTrue(activity.alertDialog.isShowing());
        // The text keeps "days" even for one day, as the swipe test's "1 days" shows.
        assertEquals("Moon age: " + age + " days", activity.moonText.getText().toString());
        assertEquals(Images.images_big[age], drawableOf(activity.moonImage));
        // A further second on the same slot shows the wheel stops after one lap instead of going
        // round again.
        run(1000);
        assertEquals(slot, overlaySlot());
        activity.alertDialog.findViewById(R.id.close_button).performClick();
        run(10);
        assertFalse(activity.alertDialog.isShowing());
    }

    @Test
    public void dayButtonsStepTheDateAndRefreshWheelPhasesAndWeekday() {
        pickDate(2025, Calendar.MARCH, 29);
        // slaq_dzax steps one day back; text_date_1 then shows the date held before the step
        // (March 29) and text_date_2 the new one.
        activity.findViewById(R.id.slaq_dzax).performClick();
        assertEquals("March 29, 2025", text(R.id.text_date_1));
        assertEquals("March 28, 2025", text(R.id.text_date_2));
        // March 29 is still inside the 30-day window from March 28, so it stays the age-0 date.
        assertEquals("March 29, 2025", text(R.id.text1));
        activity.findViewById(R.id.slaq_aj).performClick();
        // 250 ms lets the wheel started by the first click reach slot 2, so the overlay back on 0
        // after the second click shows each click restarts the wheel.
        run(250);
        activity.findViewById(R.id.slaq_aj).performClick();
        assertEquals("March 29, 2025", text(R.id.text_date_1));
        assertEquals("March 30, 2025", text(R.id.text_date_2));
        // From March 30 the window no longer holds March 29, so the next age-0 date, April 28,
        // takes text1; March 30, 2025 is a Sunday.
        assertEquals("April 28, 2025", text(R.id.text1));
        assertWeekday(Calendar.SUNDAY);
        assertEquals(0, overlaySlot());
        run(550);
        // 550 ms covers the steps at 100 to 500 ms, five in all, hence slot 5.
        assertEquals(5, overlaySlot());
    }

    @Test
    public void pickedDateRefreshesTextPhasesWeekdayAndOneWheel() {
        // Lets the opening wheel move off slot 0 first, so slot 0 after the pick shows that the
        // wheel was restarted.
        run(250);
        pickDate(2025, Calendar.MARCH, 28);
        assertEquals("March 28, 2025", text(R.id.text_date_2));
        // From March 28 the labels hold ages 0, 7, 15 and 22: March 29, April 5, April 13 and
        // April 20.
        assertEquals("March 29, 2025", text(R.id.text1));
        assertEquals("April 5, 2025", text(R.id.text2));
        assertEquals("April 13, 2025", text(R.id.text3));
        assertEquals("April 20, 2025", text(R.id.text4));
        // March 28, 2025 is a Friday.
        assertWeekday(Calendar.FRIDAY);
        assertEquals(0, overlaySlot());
        // One wheel runs: after 550 ms it stands on slot 5, not further on.
        run(550);
        assertEquals(5, overlaySlot());
    }

    private void drag(View v, float x, long time) {
        // Only x changes between moves; y stays 100 and metaState 0, and the event is recycled to
        // the pool after dispatch.
        MotionEvent e = MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, 100, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void swipeOnMoonStepsDaysAndUpdatesDialog() {
        pickDate(2025, Calendar.MARCH, 29);
        // March 29 is age 0, slot 0, so the lap needs 18 steps (1800 ms); with pickDate's 20 ms
        // the dialog is open by the end of this run.
        run(1850);
        assertTrue(activity.alertDialog.isShowing());
        View moon = activity.moonImage;
        long t = SystemClock.uptimeMillis();
        // The down event at x 200 is the origin that later moves are measured from.
        moon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        // The first move passes the touch slop (16 px here).
        drag(moon, 180, t + 10);
        // A 20 px move to the left steps one day forward.
        assertEquals("March 30, 2025", text(R.id.text_date_2));
        // A further 11 px to the left is below the slop, yet it still steps a day, because the
        // test expects the slop to gate only the first move.
        drag(moon, 169, t + 20);
        assertEquals("March 31, 2025", text(R.id.text_date_2));
        assertEquals("Moon age: 2 days", activity.moonText.getText().toString());
        assertEquals(R.drawable.lunar_phase_2, drawableOf(activity.moonImage));
        // A 16 px move to the right steps back a day, and the dialog's text and image follow the
        // date, with lunar_phase_N matching age N.
        drag(moon, 185, t + 30);
        assertEquals("March 30, 2025", text(R.id.text_date_2));
        assertEquals("Moon age: 1 days", activity.moonText.getText().toString());
        assertEquals(R.drawable.lunar_phase_1, drawableOf(activity.moonImage));
    }

    @Test
    public void skyCloudsAndStarsRunWhileResumedOnly() {
        assertNotNull(activity.cloud_up.getAnimation());
        assertNotNull(activity.cloud_down.getAnimation());
        RelativeLayout.LayoutParams up = (RelativeLayout.LayoutParams) activity.cloud_up.getLayoutParams();
        // Integer division: on a 1920 px tall screen the top margin is 213.
        assertEquals(activity.dm.heightPixels / 9, up.topMargin);
        View[] first = activity.starImages;
        // Only the range 1 to 5 is checked, not an exact count.
        assertTrue(first.length >= 1 && first.length <= 5);
        for (View star : first) {
            assertSame(activity.mainRel, star.getParent());
        }
        // Within 1.5 s the stars are expected to be replaced by a new array, with the old views
        // taken off the layout.
        run(1500);
        View[] second = activity.starImages;
        assertNotSame(first, second);
        for (View star : first) {
            assertEquals(null, star.getParent());
        }
        // Pausing stops the refresh: 3 s later the same array is still in place.
        controller.pause();
        run(3000);
        assertSame(second, activity.starImages);
    }

    @Test
    public void adBannerCentredAtBottomLoadsOnResume() {
        // Only create() runs, without start or resume, so the banner exists but loadAd has not
        // been called; AdView sets "Ad" only in loadAd, so empty text here proves no load yet.
        ActivityController<AppActivity> created = Robolectric.buildActivity(AppActivity.class).create();
        RelativeLayout main = created.get().findViewById(R.id.main_rl);
        AdView ad = null;
        // The loop keeps the last AdView child; with none, ad stays null and getLayoutParams
        // throws.
        for (int i = 0; i < main.getChildCount(); i++) {
            if (main.getChildAt(i) instanceof AdView) {
                ad = (AdView) main.getChildAt(i);
            }
        }
        // getRules is indexed by verb constants, with RelativeLayout.TRUE marking a boolean rule
        // that is set.
        int[] rules = ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals("", ad.getText().toString());
        created.start().resume();
        assertEquals("Ad", ad.getText().toString());
    }
}
