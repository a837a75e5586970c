/*
 * Models a postal address as either a French or a foreign variant, each optionally carrying a
 * FutureAddress that pairs another address with the date it takes effect. The static helpers
 * dispatch on the concrete type through vavr pattern matching, using the $FrenchAddress and
 * $ForeignAddress patterns declared at the end, so callers can read the city, INSEE code or zip
 * code without casting. Bean validation annotations on the fields set the limits, such as 38
 * characters per address line, and both constructors pass every optional field through
 * ensureOption.
 */
package domains.shared.domain.entities;

import static io.vavr.API.Case;
import static io.vavr.API.Match;
import static libs.vavr.Options.ensureOption;

import domains.staticlists.domain.entities.validation.DependentStaticLists;

import io.vavr.control.Option;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import libs.Text;
import libs.validation.InseeCode;
import libs.validation.ZipCode;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface Address {

  /**
   * Yields None when the address is neither variant; a foreign address with no city still matches
   * its case and maps through getOrNull to a null result.
   */
  static Option<String> getCity(Address address) {
    return Match(address).option(
        Case($FrenchAddress(), FrenchAddress::getCity),
        Case($ForeignAddress(), foreignAddress -> foreignAddress.getCity().getOrNull())
    );
  }

  /**
   * Only French addresses have a matching case, so a foreign address always gives None here.
   */
  static Option<String> getInseeCode(Address address) {
    return Match(address).option(
        Case($FrenchAddress(), frenchAddress -> frenchAddress.inseeCode.getOrNull())
    );
  }

  /**
   * Unlike the two helpers above, this returns a plain String, so foreign addresses and any other
   * type fall back to an empty string instead of None.
   */
  static String getZipCode(Address address) {
    return Match(address).option(
        Case($FrenchAddress(), frenchAddress -> frenchAddress.zipCode)
    ).getOrElse("");
  }

  @ToString
  @EqualsAndHashCode
  @Getter
  @Builder(toBuilder = true)
  @DependentStaticLists(clazz = ForeignAddress.class)
  class ForeignAddress implements Address {

    /**
     * Unlike the French variant, the street line is required here, while the city is optional and
     * has no length limit.
     */
    @NotNull(message = "error.not.null")
    @Size(max = 38, message = "error.size.max.exceeded")
    public final String address;

    public final Option<@Size(max = 38, message = "error.size.max.exceeded") String> additionalInformation;
    public final Option<String> city;
    @NotNull(message = "error.not.null")
    public final String country;
    public final Option<FutureAddress> futureAddress;

    public ForeignAddress(String address, Option<String> additionalInformation, Option<String> city, String country,
        Option<FutureAddress> futureAddress) {
      this.address = address;
      this.additionalInformation = ensureOption(additionalInformation);
      this.city = ensureOption(city);
      this.country = country;
      this.futureAddress = ensureOption(futureAddress);
    }
  }

  @ToString
  @EqualsAndHashCode
  @Getter
  @Builder(toBuilder = true)
  @DependentStaticLists(clazz = FrenchAddress.class)
  class FrenchAddress implements Address {

    public final Option<@Size(max = 38, message = "error.size.max.exceeded") String> streetAddress;

    public final Option<@Size(max = 38, message = "error.size.max.exceeded") String> additionalInternalAddressInformation;

    public final Option<@Size(max = 38, message = "error.size.max.exceeded") String> additionalExternalAddressInformation;

    public final Option<@Size(max = 38, message = "error.size.max.exceeded") String> placeCalledOrSpecialDistributionService;

    public final Option<@Size(max = 38, message = "error.size.max.exceeded") String> state;

    /**
     * The city limit is 32 characters, tighter than the 38 allowed for the other French address
     * lines.
     */
    @NotNull(message = "error.not.null")
    @Size(max = 32, message = "error.size.max.exceeded")
    public final String city;

    public final Option<String> cedex;

    @NotNull(message = "error.not.null")
    @ZipCode
    public final String zipCode;

    public final Option<@InseeCode String> inseeCode;

    public final Option<FutureAddress> futureAddress;

    // Street, place and city lines are normalized through Text.formatAddressLine
    public FrenchAddress(Option<String> streetAddress, Option<String> additionalInternalAddressInformation,
        Option<String> additionalExternalAddressInformation,
        Option<String> placeCalledOrSpecialDistributionService, Option<String> state, String city, Option<String> cedex,
        String zipCode, Option<String> inseeCode, Option<FutureAddress> futureAddress) {
      // Only streetAddress, placeCalledOrSpecialDistributionService and city go through the
      // formatter; the other lines, cedex, zipCode and inseeCode are stored as given apart from
      // ensureOption.
      this.streetAddress = ensureOption(streetAddress).map(Text::formatAddressLine);
      this.additionalExternalAddressInformation = ensureOption(additionalExternalAddressInformation);
      this.placeCalledOrSpecialDistributionService = ensureOption(placeCalledOrSpecialDistributionService)
          .map(Text::formatAddressLine);
      this.state = ensureOption(state);
      this.additionalInternalAddressInformation = ensureOption(additionalInternalAddressInformation);
      this.city = Text.formatAddressLine(city);
      this.cedex = ensureOption(cedex);
      this.zipCode = zipCode;
      this.inseeCode = ensureOption(inseeCode);
      this.futureAddress = ensureOption(futureAddress);
    }
  }

  @ToString
  @EqualsAndHashCode
  @Builder(toBuilder = true)
  @Getter
  @AllArgsConstructor
  @DependentStaticLists(clazz = FutureAddress.class)
  class FutureAddress {

    @NotNull(message = "error.not.null")
    public final Address address;

    @NotNull(message = "error.not.null")
    public final LocalDate startAt;
  }

  /**
   * Pattern0.of matches any instance of the class and passes it on unchanged, which lets the Case
   * lambdas above use FrenchAddress fields and getters directly.
   */
  static Match.Pattern0<FrenchAddress> $FrenchAddress() {
    return Match.Pattern0.of(FrenchAddress.class);
  }

  static Match.Pattern0<ForeignAddress> $ForeignAddress() {
    return Match.Pattern0.of(ForeignAddress.class);
  }
}
