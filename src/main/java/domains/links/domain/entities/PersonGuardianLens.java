/*
 * Provides a single lens that reads a PersonGuardian's guardianId and sets it by constructing a
 * new PersonGuardian from that value alone.
 */
package domains.links.domain.entities;

import java.util.function.Function;

import optics.Lens;

public class PersonGuardianLens {
    public static Lens<Guardian.PersonGuardian, String> personGuardianGuardianId = Lens.of(
            (Function<Guardian.PersonGuardian, String>) pg -> pg.guardianId,
            (pg, guardianId) -> new Guardian.PersonGuardian(
                    guardianId
            )
    );
}
