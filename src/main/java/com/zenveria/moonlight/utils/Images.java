/*
 * Gathers resource IDs from R into ordered int arrays, so callers can pick an image or view by
 * numeric index instead of by name.
 */
package com.zenveria.moonlight.utils;

import com.zenveria.moonlight.R;

public class Images {
    /**
     * Index 0 is the transparent circle, so each index n from 1 to 18 gives drawable sN, with 19
     * entries in all.
     */
    public static final int[] images_small = {R.drawable.transparent_circle, R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5, R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s11, R.drawable.s12, R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16, R.drawable.s17, R.drawable.s18};
    /**
     * Listed in numeric order, unlike R's alphabetical order, so index n from 0 to 29 yields
     * lunar_phase_n.
     */
    public static final int[] images_big = {R.drawable.lunar_phase_0, R.drawable.lunar_phase_1, R.drawable.lunar_phase_2, R.drawable.lunar_phase_3, R.drawable.lunar_phase_4, R.drawable.lunar_phase_5, R.drawable.lunar_phase_6, R.drawable.lunar_phase_7, R.drawable.lunar_phase_8, R.drawable.lunar_phase_9, R.drawable.lunar_phase_10, R.drawable.lunar_phase_11, R.drawable.lunar_phase_12, R.drawable.lunar_phase_13, R.drawable.lunar_phase_14, R.drawable.lunar_phase_15, R.drawable.lunar_phase_16, R.drawable.lunar_phase_17, R.drawable.lunar_phase_18, R.drawable.lunar_phase_19, R.drawable.lunar_phase_20, R.drawable.lunar_phase_21, R.drawable.lunar_phase_22, R.drawable.lunar_phase_23, R.drawable.lunar_phase_24, R.drawable.lunar_phase_25, R.drawable.lunar_phase_26, R.drawable.lunar_phase_27, R.drawable.lunar_phase_28, R.drawable.lunar_phase_29};
    /**
     * Holds view IDs rather than drawables: indexes 0 to 6 give week1 to week7.
     */
    public static final int[] images_week = {R.id.week1, R.id.week2, R.id.week3, R.id.week4, R.id.week5, R.id.week6, R.id.week7};
    public static final int[] images_star = {R.drawable.sparkwhite, R.drawable.sparkwhitebig};
}
