/*
 * Provides two plain lenses over Address.FutureAddress, one per field, whose setters build a new
 * FutureAddress from the replacement value and the other field copied from the given instance.
 * FrenchAddressLens chains both after its futureAddress focus.
 */
package domains.shared.domain.entities;

import java.time.LocalDate;
import java.util.function.Function;

import optics.Lens;

public class FutureAddressLens {
    public static Lens<Address.FutureAddress, Address> futureAddressAddress = Lens.of(
            (Function<Address.FutureAddress, Address>) futureAddress -> futureAddress.address,
            (futureAddress, address) -> new Address.FutureAddress(
                    address, 
                    futureAddress.startAt
            )
    );

    public static Lens<Address.FutureAddress, LocalDate> futureAddressStartAt = Lens.of(
            (Function<Address.FutureAddress, LocalDate>) futureAddress -> futureAddress.startAt,
            (futureAddress, startAt) -> new Address.FutureAddress(
                    futureAddress.address, 
                    startAt
            )
    );
}
