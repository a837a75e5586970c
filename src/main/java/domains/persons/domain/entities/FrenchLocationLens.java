/*
 * Lenses over a French location's three fields, each setter building a new FrenchLocation with the
 * other two fields copied across unchanged.
 */
package domains.persons.domain.entities;

import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class FrenchLocationLens {
  /**
   * zipCode and inseeCode are read through GetterOption casts, so these two lenses come out as
   * LensOption.
   */
  public static LensOption<Location.FrenchLocation, String> frenchLocationZipCode =
      Lens.of(
          (GetterOption<Location.FrenchLocation, String>) location -> location.zipCode,
          (location, zipCode) -> new Location.FrenchLocation(zipCode, location.inseeCode, location.city));

  public static LensOption<Location.FrenchLocation, String> frenchLocationInseeCode =
      Lens.of(
          (GetterOption<Location.FrenchLocation, String>) location -> location.inseeCode,
          (location, inseeCode) -> new Location.FrenchLocation(location.zipCode, inseeCode, location.city));

  /**
   * city uses a plain Function getter, so this one is a non-optional Lens.
   */
  public static Lens<Location.FrenchLocation, String> frenchLocationCity =
      Lens.of((Function<Location.FrenchLocation, String>) l -> l.city,
          (l, city) -> new Location.FrenchLocation(l.zipCode, l.inseeCode, city));
}
