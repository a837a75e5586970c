/*
 * Defines lenses over Address.ForeignAddress. Each setter returns a new instance built through the
 * five-argument constructor, with one value replaced and the rest copied from the given address.
 * The address and country lenses use plain Function getters and take a bare String.
 * additionalInformation, city and futureAddress are read and written as Option values. The last
 * two fields compose the futureAddress lens with FutureAddressLens. This reaches into the nested
 * future address so its address or start date can be read or replaced without unpacking it by
 * hand.
 */
package domains.shared.domain.entities;

import io.vavr.control.Option;

import java.time.LocalDate;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;
import optics.Optional;

/**
 * In the composed fields, some() narrows the Option-valued futureAddress to its contents, so the
 * results are Optional rather than Lens. Reading them yields a value only when a future address is
 * present. Argument order in each setter must follow the constructor, since city and
 * additionalInformation share a type and swapping them would still compile.
 */
public class ForeignAddressLens {
    /**
     * get & set methods for ForeignAddress address
     */
    public static Lens<Address.ForeignAddress, String> foreignAddressAddress = Lens.of((Function<Address.ForeignAddress, String>) a -> a.address, (Address.ForeignAddress foreignAddress, String address) ->
        new Address.ForeignAddress(address, foreignAddress.additionalInformation, foreignAddress.city, foreignAddress.country, foreignAddress.futureAddress));
    /**
     * get & set methods for ForeignAddress additionalInformation
     */
    public static LensOption<Address.ForeignAddress, String> foreignAddressAdditionalInformation = Lens.of((GetterOption<Address.ForeignAddress, String>) a -> a.additionalInformation, (Address.ForeignAddress foreignAddress, Option<String> additionalInformation) ->
        new Address.ForeignAddress(foreignAddress.address, additionalInformation, foreignAddress.city, foreignAddress.country, foreignAddress.futureAddress));
    /**
     * get & set methods for ForeignAddress city
     */
    public static LensOption<Address.ForeignAddress, String> foreignAddressCity = Lens.of((GetterOption<Address.ForeignAddress, String>) a -> a.city, (Address.ForeignAddress foreignAddress, Option<String> city) ->
        new Address.ForeignAddress(foreignAddress.address, foreignAddress.additionalInformation, city, foreignAddress.country, foreignAddress.futureAddress));
    /**
     * get & set methods for ForeignAddress country
     */
    public static Lens<Address.ForeignAddress, String> foreignAddressCountry = Lens.of((Function<Address.ForeignAddress, String>) a -> a.country, (Address.ForeignAddress foreignAddress, String country) ->
        new Address.ForeignAddress(foreignAddress.address, foreignAddress.additionalInformation, foreignAddress.city, country, foreignAddress.futureAddress));
    /**
     * get & set methods for ForeignAddress futureAddress
     */
    public static LensOption<Address.ForeignAddress, Address.FutureAddress> foreignAddressFutureAddress = Lens.of((GetterOption<Address.ForeignAddress, Address.FutureAddress>) a -> a.futureAddress, (Address.ForeignAddress foreignAddress, Option<Address.FutureAddress> futureAddress) ->
        new Address.ForeignAddress(foreignAddress.address, foreignAddress.additionalInformation, foreignAddress.city, foreignAddress.country, futureAddress));

    /**
     * get & set methods for the address of a ForeignAddress futureAddress, if present
     */
    public static Optional<Address.ForeignAddress, Address> foreignAddressFutureAddressFutureAddressAddress = foreignAddressFutureAddress.some().andThen(FutureAddressLens.futureAddressAddress);
    /**
     * get & set methods for the startAt of a ForeignAddress futureAddress, if present
     */
    public static Optional<Address.ForeignAddress, LocalDate> foreignAddressFutureAddressFutureAddressStartAt = foreignAddressFutureAddress.some().andThen(FutureAddressLens.futureAddressStartAt);

}
