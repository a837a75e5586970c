/*
 * Lenses over the three fields of Size. Each setter builds a new Size through the three-argument
 * constructor and copies the other two fields, so the Size it was given is left unchanged.
 */
package domains.legalentities.domain.entities;

import java.time.Year;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class SizeLens {

    /**
     * The Option-valued fields use LensOption, so callers such as LegalEntityCreatedLens can apply
     * some() to them before composing.
     */
    public static LensOption<Size, Integer> sizeSize = Lens.of(
            (GetterOption<Size, Integer>) Size::getSize,
            (size, option) -> new Size(option, size.range, size.validityYear)
    );

    /**
     * range is a plain String field, so this is an ordinary Lens and needs no some() when
     * composed.
     */
    public static Lens<Size, String> sizeRange = Lens.of(
            (Function<Size, String>) Size::getRange,
            (size, s) -> new Size(size.size, s, size.validityYear)
    );

    public static LensOption<Size, Year> sizeValidityYear = Lens.of(
            (GetterOption<Size, Year>) Size::getValidityYear,
            (size, option) -> new Size(size.size, size.range, option)
    );

}
