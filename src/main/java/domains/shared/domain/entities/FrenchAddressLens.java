/*
 * Defines static lenses that each read one field of an Address.FrenchAddress and, on set, build a
 * new FrenchAddress that copies every other field from the given instance and substitutes the new
 * value, so the instance passed in is not changed by the lens. Fields read through a GetterOption
 * come out as LensOption, and those read through a plain Function (city and zipCode) come out as
 * Lens. The futureAddress lens is then chained with FutureAddressLens to reach the nested address
 * and start date. Each setter passes all ten constructor arguments by position, so a field added
 * to FrenchAddress means editing every setter here.
 */
package domains.shared.domain.entities;

import java.time.LocalDate;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;
import optics.Optional;

/**
 * Holds no instance state; every member is a public static lens built once when the class
 * initializes, in declaration order.
 */
public class FrenchAddressLens {
    /**
     * Setter example: given an address whose streetAddress is "1 rue A", setting "2 rue B" returns
     * a new FrenchAddress with "2 rue B" as its first argument and the other nine fields copied
     * unchanged. The cast to GetterOption selects the Lens.of overload that yields a LensOption
     * rather than a Lens.
     */
    public static LensOption<Address.FrenchAddress, String> frenchAddressStreetAddress = Lens.of(
            (GetterOption<Address.FrenchAddress, String>) address -> address.streetAddress,
            (address, streetAddress) -> new Address.FrenchAddress(
                    streetAddress, 
                    address.additionalInternalAddressInformation, 
                    address.additionalExternalAddressInformation, 
                    address.placeCalledOrSpecialDistributionService, 
                    address.state, 
                    address.city, 
                    address.cedex, 
                    address.zipCode, 
                    address.inseeCode, 
                    address.futureAddress
            )
    );

    /**
     * Replaces only the second constructor argument. The first nine values passed are all Strings,
     * so swapping two positions would still compile and silently move data between fields; the
     * order must match the FrenchAddress constructor exactly.
     */
    public static LensOption<Address.FrenchAddress, String> frenchAddressAdditionalInternalAddressInformation = Lens.of(
            (GetterOption<Address.FrenchAddress, String>) address -> address.additionalInternalAddressInformation,
            (address, additionalInternalAddressInformation) -> new Address.FrenchAddress(
                    address.streetAddress, 
                    additionalInternalAddressInformation, 
                    address.additionalExternalAddressInformation, 
                    address.placeCalledOrSpecialDistributionService, 
                    address.state, 
                    address.city, 
                    address.cedex, 
                    address.zipCode, 
                    address.inseeCode, 
                    address.futureAddress
            )
    );

    /**
     * Same copy-and-replace pattern, substituting the third argument; the internal and external
     * information fields are adjacent Strings, so their order is easy to invert unnoticed.
     */
    public static LensOption<Address.FrenchAddress, String> frenchAddressAdditionalExternalAddressInformation = Lens.of(
            (GetterOption<Address.FrenchAddress, String>) address -> address.additionalExternalAddressInformation,
            (address, additionalExternalAddressInformation) -> new Address.FrenchAddress(
                    address.streetAddress, 
                    address.additionalInternalAddressInformation, 
                    additionalExternalAddressInformation, 
                    address.placeCalledOrSpecialDistributionService, 
                    address.state, 
                    address.city, 
                    address.cedex, 
                    address.zipCode, 
                    address.inseeCode, 
                    address.futureAddress
                )
    );

    /**
     * Substitutes the fourth argument and copies the remaining nine from the given address.
     */
    public static LensOption<Address.FrenchAddress, String> frenchAddressPlaceCalledOrSpecialDistributionService = Lens.of(
            (GetterOption<Address.FrenchAddress, String>) address -> address.placeCalledOrSpecialDistributionService,
            (address, placeCalledOrSpecialDistributionService) -> new Address.FrenchAddress(
                    address.streetAddress, 
                    address.additionalInternalAddressInformation, 
                    address.additionalExternalAddressInformation, 
                    placeCalledOrSpecialDistributionService, 
                    address.state, 
                    address.city, 
                    address.cedex, 
                    address.zipCode, 
                    address.inseeCode, 
                    address.futureAddress
                )
    );

    /**
     * Substitutes the fifth argument, state, which sits just before city in the constructor call.
     */
    public static LensOption<Address.FrenchAddress, String> frenchAddressState = Lens.of(
            (GetterOption<Address.FrenchAddress, String>) address -> address.state,
            (address, state) -> new Address.FrenchAddress(
                    address.streetAddress, 
                    address.additionalInternalAddressInformation, 
                    address.additionalExternalAddressInformation, 
                    address.placeCalledOrSpecialDistributionService, 
                    state, 
                    address.city, 
                    address.cedex, 
                    address.zipCode, 
                    address.inseeCode, 
                    address.futureAddress
                )
    );

    /**
     * Built from a Function getter, so Lens.of returns a Lens rather than a LensOption; city and
     * zipCode are the only FrenchAddress fields handled this way here.
     */
    public static Lens<Address.FrenchAddress, String> frenchAddressCity = Lens.of(
            (Function<Address.FrenchAddress, String>) address -> address.city,
            (address, city) -> new Address.FrenchAddress(
                    address.streetAddress, 
                    address.additionalInternalAddressInformation, 
                    address.additionalExternalAddressInformation, 
                    address.placeCalledOrSpecialDistributionService, 
                    address.state, 
                    city, 
                    address.cedex, 
                    address.zipCode, 
                    address.inseeCode, 
                    address.futureAddress
                )
    );

    /**
     * Substitutes the seventh argument, cedex, which sits between city and zipCode.
     */
    public static LensOption<Address.FrenchAddress, String> frenchAddressCedex = Lens.of(
            (GetterOption<Address.FrenchAddress, String>) address -> address.cedex,
            (address, cedex) -> new Address.FrenchAddress(
                    address.streetAddress, 
                    address.additionalInternalAddressInformation, 
                    address.additionalExternalAddressInformation, 
                    address.placeCalledOrSpecialDistributionService, 
                    address.state, 
                    address.city, 
                    cedex, 
                    address.zipCode, 
                    address.inseeCode, 
                    address.futureAddress
                )
    );

    /**
     * Example: an address with zipCode "75001" set to "69002" yields a new FrenchAddress whose
     * eighth argument is "69002" and whose other nine fields match the original.
     */
    public static Lens<Address.FrenchAddress, String> frenchAddressZipCode = Lens.of(
            (Function<Address.FrenchAddress, String>) address -> address.zipCode,
            (address, zipCode) -> new Address.FrenchAddress(
                    address.streetAddress, 
                    address.additionalInternalAddressInformation, 
                    address.additionalExternalAddressInformation, 
                    address.placeCalledOrSpecialDistributionService, 
                    address.state, 
                    address.city, 
                    address.cedex, 
                    zipCode, 
                    address.inseeCode, 
                    address.futureAddress
                )
    );

    /**
     * Substitutes the ninth argument, inseeCode, the last String before futureAddress.
     */
    public static LensOption<Address.FrenchAddress, String> frenchAddressInseeCode = Lens.of(
            (GetterOption<Address.FrenchAddress, String>) address -> address.inseeCode,
            (address, inseeCode) -> new Address.FrenchAddress(
                    address.streetAddress, 
                    address.additionalInternalAddressInformation, 
                    address.additionalExternalAddressInformation, 
                    address.placeCalledOrSpecialDistributionService, 
                    address.state, 
                    address.city, 
                    address.cedex, 
                    address.zipCode, 
                    inseeCode, 
                    address.futureAddress
                )
    );

    /**
     * Focuses the nested FutureAddress as a whole; its setter replaces the entire FutureAddress
     * object, so changing just its date goes through the composed optics below.
     */
    public static LensOption<Address.FrenchAddress, Address.FutureAddress> frenchAddressFutureAddress = Lens.of(
            (GetterOption<Address.FrenchAddress, Address.FutureAddress>) address -> address.futureAddress,
            (address, futureAddress) -> new Address.FrenchAddress(
                    address.streetAddress, 
                    address.additionalInternalAddressInformation, 
                    address.additionalExternalAddressInformation, 
                    address.placeCalledOrSpecialDistributionService, 
                    address.state, 
                    address.city, 
                    address.cedex, 
                    address.zipCode, 
                    address.inseeCode, 
                    futureAddress
                )
    );


    /**
     * Composes frenchAddressFutureAddress, through some(), with the FutureAddress lens for its
     * address, giving an Optional from a FrenchAddress to the Address held in its futureAddress.
     * Static fields initialize in textual order, so this must stay below
     * frenchAddressFutureAddress, which it reads during initialization.
     */
    public static Optional<Address.FrenchAddress, Address> frenchAddressFutureAddressFutureAddressAddress = 
        frenchAddressFutureAddress.some().andThen(FutureAddressLens.futureAddressAddress);

    /**
     * Same chain, ending at the LocalDate startAt of the future address instead of its Address;
     * the same ordering constraint applies.
     */
    public static Optional<Address.FrenchAddress, LocalDate> frenchAddressFutureAddressFutureAddressStartAt = 
        frenchAddressFutureAddress.some().andThen(FutureAddressLens.futureAddressStartAt);
}
