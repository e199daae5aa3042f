/*
 * Turns a four-character code into a GenderAgeToken through a fixed lookup table, then reduces a
 * token to a coarse age-group string or a one-letter gender string. Callers resolve the code with
 * resolveGenderAgeToken first and pass the result to parseAgeGroup or parseGender. A null, empty
 * or unmatched code becomes UNKNOWN, which the two parse methods send to their default branches.
 */
package com.naver.audio.naverlogin;

import android.text.TextUtils;

import java.util.HashMap;

public class LoginPrivateSignParser {

    /**
     * Holds 42 entries, 21 female and 21 male, filled once in the static block when the class
     * loads; being private, it is only read afterwards. Keys are matched exactly and
     * case-sensitively.
     */
    private static final HashMap<String, GenderAgeToken> tokenByCode = new HashMap<>();

    static {
        tokenByCode.put("2fV8", GenderAgeToken.FEMALE_0_7);
        tokenByCode.put("34co", GenderAgeToken.FEMALE_8_13);
        tokenByCode.put("XBE5", GenderAgeToken.FEMALE_14_18);
        tokenByCode.put("chUs", GenderAgeToken.FEMALE_19_22);
        tokenByCode.put("mCM4", GenderAgeToken.FEMALE_23_24);
        tokenByCode.put("VAWq", GenderAgeToken.FEMALE_25_29);
        tokenByCode.put("93p5", GenderAgeToken.FEMALE_30_34);
        tokenByCode.put("vIxD", GenderAgeToken.FEMALE_35_39);
        tokenByCode.put("Tlk6", GenderAgeToken.FEMALE_40_44);
        tokenByCode.put("0PvG", GenderAgeToken.FEMALE_45_49);
        tokenByCode.put("L0X7", GenderAgeToken.FEMALE_50_54);
        tokenByCode.put("S/15", GenderAgeToken.FEMALE_55_59);
        tokenByCode.put("z+XJ", GenderAgeToken.FEMALE_60_64);
        tokenByCode.put("DCUt", GenderAgeToken.FEMALE_65_69);
        tokenByCode.put("gdOy", GenderAgeToken.FEMALE_70_74);
        tokenByCode.put("By/V", GenderAgeToken.FEMALE_75_79);
        tokenByCode.put("/mqN", GenderAgeToken.FEMALE_80_84);
        tokenByCode.put("OyIm", GenderAgeToken.FEMALE_85_89);
        tokenByCode.put("Apew", GenderAgeToken.FEMALE_90_94);
        tokenByCode.put("1tAz", GenderAgeToken.FEMALE_95_99);
        tokenByCode.put("gC2N", GenderAgeToken.FEMALE_100_104);
        tokenByCode.put("K8I8", GenderAgeToken.MALE_0_7);
        tokenByCode.put("GJ+N", GenderAgeToken.MALE_8_13);
        tokenByCode.put("3EaB", GenderAgeToken.MALE_14_18);
        tokenByCode.put("nHB3", GenderAgeToken.MALE_19_22);
        tokenByCode.put("2j16", GenderAgeToken.MALE_23_24);
        tokenByCode.put("J5d+", GenderAgeToken.MALE_25_29);
        tokenByCode.put("AIs2", GenderAgeToken.MALE_30_34);
        tokenByCode.put("t1++", GenderAgeToken.MALE_35_39);
        tokenByCode.put("Wn3h", GenderAgeToken.MALE_40_44);
        tokenByCode.put("UJBS", GenderAgeToken.MALE_45_49);
        tokenByCode.put("Jkt2", GenderAgeToken.MALE_50_54);
        tokenByCode.put("N9OX", GenderAgeToken.MALE_55_59);
        tokenByCode.put("vbTZ", GenderAgeToken.MALE_60_64);
        tokenByCode.put("PQ+n", GenderAgeToken.MALE_65_69);
        tokenByCode.put("31P8", GenderAgeToken.MALE_70_74);
        tokenByCode.put("bHE0", GenderAgeToken.MALE_75_79);
        tokenByCode.put("eMHk", GenderAgeToken.MALE_80_84);
        tokenByCode.put("Si93", GenderAgeToken.MALE_85_89);
        tokenByCode.put("7UNX", GenderAgeToken.MALE_90_94);
        tokenByCode.put("c6Fb", GenderAgeToken.MALE_95_99);
        tokenByCode.put("BEXH", GenderAgeToken.MALE_100_104);
    }

    /**
     * Returns UNKNOWN for null or empty input and for any code not in the table, so callers never
     * get null back. For example, "" or a three-character string both yield UNKNOWN.
     */
    public static GenderAgeToken resolveGenderAgeToken(String code) {
        if (TextUtils.isEmpty(code)) {
            return GenderAgeToken.UNKNOWN;
        }
        GenderAgeToken token = tokenByCode.get(code);
        if (token == null) {
            return GenderAgeToken.UNKNOWN;
        }
        return token;
    }

    /**
     * Buckets ages 0 to 18 as "10", 19 to 29 as "20", the thirties as "30" and the forties as
     * "40". Worked example: MALE_23_24 falls into the second group and returns "20". The value
     * must not be null, since a switch on a null enum throws NullPointerException.
     */
    public static String parseAgeGroup(GenderAgeToken value) {
        switch (value) {
            case FEMALE_0_7:
            case FEMALE_8_13:
            case FEMALE_14_18:

            case MALE_0_7:
            case MALE_8_13:
            case MALE_14_18:
                return "10";

            case FEMALE_19_22:
            case FEMALE_23_24:
            case FEMALE_25_29:

            case MALE_19_22:
            case MALE_23_24:
            case MALE_25_29:
                return "20";

            case FEMALE_30_34:
            case FEMALE_35_39:

            case MALE_30_34:
            case MALE_35_39:
                return "30";

            case FEMALE_40_44:
            case FEMALE_45_49:

            case MALE_40_44:
            case MALE_45_49:
                return "40";

            // Covers every token aged 50 and up and also UNKNOWN. For example, FEMALE_55_59
            // returns "50".
            default:
                return "50";
        }
    }

    /**
     * Every MALE_ token returns "m". The listed FEMALE_ cases and the default all return "f", so
     * FEMALE_70_74 and UNKNOWN also give "f". As with parseAgeGroup, a null value throws
     * NullPointerException at the switch.
     */
    public static String parseGender(GenderAgeToken value) {
        switch (value) {
            case MALE_0_7:
            case MALE_8_13:
            case MALE_14_18:
            case MALE_19_22:
            case MALE_23_24:
            case MALE_25_29:
            case MALE_30_34:
            case MALE_35_39:
            case MALE_40_44:
            case MALE_45_49:
            case MALE_50_54:
            case MALE_55_59:
            case MALE_60_64:
            case MALE_65_69:
            case MALE_70_74:
            case MALE_75_79:
            case MALE_80_84:
            case MALE_85_89:
            case MALE_90_94:
            case MALE_95_99:
            case MALE_100_104:
                return "m";
            case FEMALE_0_7:
            case FEMALE_8_13:
            case FEMALE_14_18:
            case FEMALE_19_22:
            case FEMALE_23_24:
            case FEMALE_25_29:
            case FEMALE_30_34:
            case FEMALE_35_39:
            case FEMALE_40_44:
            case FEMALE_45_49:
            case FEMALE_50_54:
            default:
                return "f";
        }
    }
}
