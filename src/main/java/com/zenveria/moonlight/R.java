package com.zenveria.moonlight;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int background = 2130837504;
        public static final int cloud_down = 2130837505;
        public static final int cloud_up = 2130837506;
        public static final int del = 2130837507;
        public static final int ellipse = 2130837508;
        public static final int ic_launcher = 2130837509;
        public static final int icon_moonlight = 2130837510;
        public static final int little_sign1 = 2130837511;
        public static final int little_sign2 = 2130837512;
        public static final int little_sign3 = 2130837513;
        public static final int little_sign4 = 2130837514;
        public static final int lunar_phase_0 = 2130837515;
        public static final int lunar_phase_1 = 2130837516;
        public static final int lunar_phase_10 = 2130837517;
        public static final int lunar_phase_11 = 2130837518;
        public static final int lunar_phase_12 = 2130837519;
        public static final int lunar_phase_13 = 2130837520;
        public static final int lunar_phase_14 = 2130837521;
        public static final int lunar_phase_15 = 2130837522;
        public static final int lunar_phase_16 = 2130837523;
        public static final int lunar_phase_17 = 2130837524;
        public static final int lunar_phase_18 = 2130837525;
        public static final int lunar_phase_19 = 2130837526;
        public static final int lunar_phase_2 = 2130837527;
        public static final int lunar_phase_20 = 2130837528;
        public static final int lunar_phase_21 = 2130837529;
        public static final int lunar_phase_22 = 2130837530;
        public static final int lunar_phase_23 = 2130837531;
        public static final int lunar_phase_24 = 2130837532;
        public static final int lunar_phase_25 = 2130837533;
        public static final int lunar_phase_26 = 2130837534;
        public static final int lunar_phase_27 = 2130837535;
        public static final int lunar_phase_28 = 2130837536;
        public static final int lunar_phase_29 = 2130837537;
        public static final int lunar_phase_3 = 2130837538;
        public static final int lunar_phase_4 = 2130837539;
        public static final int lunar_phase_5 = 2130837540;
        public static final int lunar_phase_6 = 2130837541;
        public static final int lunar_phase_7 = 2130837542;
        public static final int lunar_phase_8 = 2130837543;
        public static final int lunar_phase_9 = 2130837544;
        public static final int moon_background = 2130837545;
        public static final int s1 = 2130837546;
        public static final int s10 = 2130837547;
        public static final int s11 = 2130837548;
        public static final int s12 = 2130837549;
        public static final int s13 = 2130837550;
        public static final int s14 = 2130837551;
        public static final int s15 = 2130837552;
        public static final int s16 = 2130837553;
        public static final int s17 = 2130837554;
        public static final int s18 = 2130837555;
        public static final int s2 = 2130837556;
        public static final int s3 = 2130837557;
        public static final int s4 = 2130837558;
        public static final int s5 = 2130837559;
        public static final int s6 = 2130837560;
        public static final int s7 = 2130837561;
        public static final int s8 = 2130837562;
        public static final int s9 = 2130837563;
        public static final int slaq_aj = 2130837564;
        public static final int slaq_dzax = 2130837565;
        public static final int sparkwhite = 2130837566;
        public static final int sparkwhitebig = 2130837567;
        public static final int splash_land = 2130837568;
        public static final int splash_port = 2130837569;
        public static final int transparent_circle = 2130837570;
        public static final int week_days = 2130837571;
        public static final int week_days_selected = 2130837572;
    }

    public static final class id {
        public static final int close_button = 2131099650;
        public static final int cloud_down = 2131099653;
        public static final int cloud_up = 2131099652;
        public static final int ellipse = 2131099654;
        public static final int image1 = 2131099664;
        public static final int image2 = 2131099666;
        public static final int image3 = 2131099668;
        public static final int image4 = 2131099670;
        public static final int lin_week = 2131099655;
        public static final int main_rl = 2131099651;
        public static final int moon_image = 2131099648;
        public static final int moon_text = 2131099649;
        public static final int rel_top = 2131099656;
        public static final int slaq_aj = 2131099673;
        public static final int slaq_dzax = 2131099672;
        public static final int text1 = 2131099665;
        public static final int text2 = 2131099667;
        public static final int text3 = 2131099669;
        public static final int text4 = 2131099671;
        public static final int text_date_1 = 2131099674;
        public static final int text_date_2 = 2131099675;
        public static final int week1 = 2131099657;
        public static final int week2 = 2131099658;
        public static final int week3 = 2131099659;
        public static final int week4 = 2131099660;
        public static final int week5 = 2131099661;
        public static final int week6 = 2131099662;
        public static final int week7 = 2131099663;
    }

    public static final class layout {
        public static final int dialog = 2130903040;
        public static final int main = 2130903041;
        public static final int splash = 2130903042;
    }

    public static final class string {
        public static final int app_name = 2130968577;
        public static final int date_picker_id = 2130968578;
        public static final int hello = 2130968576;
    }

    public static final class array {
        public static final int months = 2131034112;
    }
}
