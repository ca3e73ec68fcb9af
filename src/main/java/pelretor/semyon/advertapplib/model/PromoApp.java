/*
 * Immutable holder for a promoted app's id, package name, locale and two picture URLs, exposed
 * only through getters. The no-argument constructor routes through the masked constructor, which
 * fills defaults before delegating to the five-argument one.
 */
package pelretor.semyon.advertapplib.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PromoApp {

    private final int id;

    private final String packageName;

    private final String locale;

    private final String pictureUrlRu;

    private final String pictureUrlInt;

    public PromoApp() {
        // Mask 31 is binary 11111, so all five bits are set and every field becomes its default:
        // id 0 and empty strings instead of the nulls passed.
        this(0, null, null, null, null, 31, null);
    }

    /**
     * Stores arguments as given, so nulls here stay null.
     */
    public PromoApp(int id, String packageName, String locale, String pictureUrlRu, String pictureUrlInt) {
        this.id = id;
        this.packageName = packageName;
        this.locale = locale;
        this.pictureUrlRu = pictureUrlRu;
        this.pictureUrlInt = pictureUrlInt;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public PromoApp(int id, String packageName, String locale, String pictureUrlRu, String pictureUrlInt, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (bits 2 and 4) keeps id and both picture URLs but stores empty
        // packageName and locale.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? "" : packageName,
                (mask & 4) != 0 ? "" : locale,
                (mask & 8) != 0 ? "" : pictureUrlRu,
                (mask & 16) != 0 ? "" : pictureUrlInt);
    }

    public final int getId() {
        return this.id;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getPictureUrlInt() {
        return this.pictureUrlInt;
    }

    public final String getPictureUrlRu() {
        return this.pictureUrlRu;
    }
}
