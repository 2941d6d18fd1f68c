/*
 * Maps the default locale to a small set of lower-case language tags, falling back to "en".
 * getLanguageTag and getLocaleTagCached each keep their own static cache, and reset clears both.
 * Callers must call reset after the system locale changes, or the old answer is kept. The
 * device-language helpers read the first entry of the system LocaleList and are not cached.
 */
package app.util;

import android.content.Context;
import android.os.LocaleList;

import java.util.Locale;
import java.util.TimeZone;

public class LocaleUtils {

    public static final String LANG_EN = "en";
    public static final String LANG_ZH_CN = "zh-cn";
    public static final String LANG_ZH_TW = "zh-tw";
    public static final String LANG_JA_JP = "ja-jp";

    public static final String LANG_HI_IN = "hi-in";
    public static final String LANG_BN_IN = "bn-in";
    public static final String LANG_KN_IN = "kn-in";
    public static final String LANG_MR_IN = "mr-in";
    public static final String LANG_TA_IN = "ta-in";
    public static final String LANG_TE_IN = "te-in";

    public static final String LANG_ID_ID = "id-id";
    /**
     * Java has long reported Indonesian with the code "in", so both forms are matched and folded
     * into LANG_ID_ID.
     */
    public static final String LANG_IN_ID = "in-id";

    /**
     * This is set only when a non-English tag matches. The English fallback is therefore
     * recomputed on every call, even though cachedLanguage holds "en".
     */
    public static boolean cacheValid = false;

    public static String cachedLocaleTag;//zh-cn...
    public static String cachedLanguage;//en, zh-cn, zh-tw, others.
    public static String cachedLanguageName;

    public static String getLanguage(Context context) {
        // LocaleList requires API 24; a null first entry falls back to "en".
        Locale locale = LocaleList.getDefault().get(0);
        if (locale != null)
            return locale.getLanguage();

        return Locale.ENGLISH.getLanguage();
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static String getLanguageTag() {
        String result = LANG_EN;
        try {
            if (cacheValid && cachedLanguage != null) {
                return cachedLanguage;
            }

            // Locale.toString gives forms such as "zh_CN" or "zh_TW_#Hant". After lower-casing,
            // contains() still finds the language_country part, so "zh_TW_#Hant" maps to zh-tw.
            // Branches are tried top to bottom, and the first match wins.
            String now = Locale.getDefault().toString().toLowerCase();
            if (now.contains("zh_cn")) {
                cacheValid = true;
                cachedLanguage = LANG_ZH_CN;
                result = LANG_ZH_CN;
            } else if (now.contains("zh_tw")) {
                cacheValid = true;
                cachedLanguage = LANG_ZH_TW;
                result = LANG_ZH_TW;
            } else if (now.contains("ja_jp")) {
                cacheValid = true;
                cachedLanguage = LANG_JA_JP;
                result = LANG_JA_JP;
            } else if (now.contains("hi_in")) {
                cacheValid = true;
                cachedLanguage = LANG_HI_IN;
                result = LANG_HI_IN;
            } else if (now.contains("bn_in")) {
                cacheValid = true;
                cachedLanguage = LANG_BN_IN;
                result = LANG_BN_IN;
            } else if (now.contains("kn_in")) {
                cacheValid = true;
                cachedLanguage = LANG_KN_IN;
                result = LANG_KN_IN;
            } else if (now.contains("mr_in")) {
                cacheValid = true;
                cachedLanguage = LANG_MR_IN;
                result = LANG_MR_IN;
            } else if (now.contains("ta_in")) {
                cacheValid = true;
                cachedLanguage = LANG_TA_IN;
                result = LANG_TA_IN;
            } else if (now.contains("te_in")) {
                cacheValid = true;
                cachedLanguage = LANG_TE_IN;
                result = LANG_TE_IN;
            } else if (now.contains("id_id") || now.contains("in_id")) {
                cacheValid = true;
                cachedLanguage = LANG_ID_ID;
                result = LANG_ID_ID;
            } else {
                cachedLanguage = LANG_EN;
                result = LANG_EN;
            }
        } catch (Throwable e) {
            result = LANG_EN;
        }

        return result;
    }


    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // daylight=false gives the short name for standard time, even while daylight saving is in
        // effect.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    public static int getTimeZoneOffsetSeconds() {
        TimeZone tz = TimeZone.getDefault();
        // The offset at the current instant includes any daylight-saving shift; e.g. UTC+5:30
        // gives 19800 seconds.
        return tz.getOffset(System.currentTimeMillis()) / 1000;
    }


    public static String getLocaleTag() {
        return getLocaleTagCached();
    }

    public static String getLocaleTagCached() {
        if (cachedLocaleTag != null) {
            return cachedLocaleTag;
        }

        Locale locale = Locale.getDefault();
        // Built from language and country only. Locale("zh","TW") gives "zh-tw", but a locale with
        // no country gives "zh-", which falls through to en.
        String tag = (locale.getLanguage() + "-" + locale.getCountry()).toLowerCase();
        // Unlike getLanguageTag, this accepts exact tags only, and the English fallback is cached
        // too.
        if (tag.equals(LANG_ZH_TW) || tag.equals(LANG_ZH_CN) || tag.equals(LANG_JA_JP) || tag.equals(LANG_HI_IN) || tag.equals(LANG_BN_IN) ||
                tag.equals(LANG_KN_IN) || tag.equals(LANG_MR_IN) || tag.equals(LANG_TA_IN) || tag.equals(LANG_TE_IN)) {
            cachedLocaleTag = tag;
            return tag;
        } else if (tag.equals(LANG_ID_ID) || tag.equals(LANG_IN_ID)) {
            cachedLocaleTag = LANG_ID_ID;
            return LANG_ID_ID;
        }

        cachedLocaleTag = LANG_EN;
        return LANG_EN;
    }

    public static String getLocaleIdentifier() {
        Locale locale = Locale.getDefault();
        // The result is not lower-cased, so a Chinese mainland locale yields "zh-CN".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public static String getDeviceLanguage() {
        String tag = LANG_EN;
        try {
            Locale locale = LocaleList.getDefault().get(0);
            String language = locale.getLanguage().toLowerCase();
            // Any English locale returns plain "en", whatever its country. Other languages give
            // language-country, e.g. "fr-fr", and a missing country gives "fr-". Any exception
            // leaves the result at "en".
            if (language.startsWith("en")) {//强制英文
                return LANG_EN;
            }
            tag = language + "-" + locale.getCountry().toLowerCase();
        } catch (Exception e) {

        }
        return tag;
    }

    public static String getDeviceLocaleTag() {
        String tag = LANG_EN;
        try {
            Locale locale = LocaleList.getDefault().get(0);
            String language = locale.getLanguage().toLowerCase();
            // Same rules as getDeviceLanguage: English collapses to "en", and other languages keep
            // their lower-cased country.
            if (language.startsWith("en")) {
                return LANG_EN;
            }
            tag = language + "-" + locale.getCountry().toLowerCase();
        } catch (Exception e) {

        }
        return tag;
    }

    public static boolean isChineseLocale() {
        // getLanguageTag may run twice here; for a non-English locale the second call is served
        // from the cache.
        return LANG_ZH_CN.equals(getLanguageTag()) || LANG_ZH_TW.equals(getLanguageTag());
    }

    public static boolean isEnglish() {
        return LANG_EN.equals(getLanguageTag());
    }

    public static boolean isSimplifiedChinese() {
        return LANG_ZH_CN.equals(getLanguageTag());
    }

    /**
     * The next getLanguageTag or getLocaleTagCached call recomputes its tag from the current
     * default locale.
     */
    public static void reset() {
        cacheValid = false;
        cachedLocaleTag = null;
        cachedLanguage = null;
    }


}
