package app.lemonade.mapping;

import app.jvm.collections.g_2;
import app.recipe.dto.LocalizedName;

import java.util.Locale;

public final class LocaleMapper {
    private final String language = "ru";

    // Russian text when the device language is Russian, English otherwise.
    public final String localize(LocalizedName nameDTO) {
        g_2.b(nameDTO, "nameDTO");
        Locale locale = Locale.getDefault();
        g_2.a(locale, "Locale.getDefault()");
        // new Locale("ru").toString() is "ru", so this compares language codes. Any other code,
        // such as "uk", gets English.
        return g_2.a((Object)locale.getLanguage(), (Object)(new Locale(this.language)).toString()) ? nameDTO.getRu() : nameDTO.getEn();
    }
}
