/*
 * Chooses the Russian or English text of a NameDTO based on the device's default locale at the
 * moment of each call.
 */
package app.lemonade.mapping;

import kotlin.jvm.internal.Intrinsics;
import app.recipe.dto.NameDTO;

import java.util.Locale;

public final class LocaleMapper {
    /**
     * The language code compared against Locale.getDefault().getLanguage(). new
     * Locale("ru").toString() is "ru".
     */
    private final String language = "ru";

    // Russian text when the device language is Russian, English otherwise.
    public final String localize(NameDTO nameDTO) {
        Intrinsics.checkParameterIsNotNull(nameDTO, "nameDTO");
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // The locale is read on every call, so a language change takes effect on the next mapping.
        return Intrinsics.areEqual(locale.getLanguage(), (new Locale(this.language)).toString()) ? nameDTO.getRu() : nameDTO.getEn();
    }
}
