/*
 * Gives lenses over the two fields of a PersonPurged event. Each setter builds a new event through
 * the two-argument constructor (id, purgedDate), copying the field it does not replace.
 */
package domains.persons.domain.events;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.Lens;

public class PersonPurgedLens {
    public static Lens<PersonEvent.PersonPurged, String> personPurgedId =
            Lens.of(
                    (Function<PersonEvent.PersonPurged, String>) purged -> purged.id,
                    (purged, value) -> new PersonEvent.PersonPurged(value, purged.purgedDate)
            );

    public static Lens<PersonEvent.PersonPurged, LocalDateTime> personPurgedPurgedDate =
            Lens.of(
                    (Function<PersonEvent.PersonPurged, LocalDateTime>) purged -> purged.purgedDate,
                    (purged, value) -> new PersonEvent.PersonPurged(purged.id, value)
            );
}
