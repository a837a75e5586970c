/*
 * Plain lenses over a foreign location's country and city: each getter reads the field directly
 * and each setter builds a new ForeignLocation, copying the other field across.
 */
package domains.persons.domain.entities;

import java.util.function.Function;

import optics.Lens;

public class ForeignLocationLens {
  public static Lens<Location.ForeignLocation, String> foreignLocationCountry =
      Lens.of((Function<Location.ForeignLocation, String>) l -> l.country,
          (l, country) -> new Location.ForeignLocation(country, l.city));

  public static Lens<Location.ForeignLocation, String> foreignLocationCity =
      Lens.of((Function<Location.ForeignLocation, String>) l -> l.city,
          (l, city) -> new Location.ForeignLocation(l.country, city));
}
