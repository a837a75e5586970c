/*
 * A lens on a deleted event's id. Because the event holds only the id, the setter ignores the old
 * event and builds a new one from the new value.
 */
package domains.legalentities.domain.events;

import java.util.function.Function;

import optics.Lens;

public class LegalEntityDeletedLens {

    public static Lens<LegalEntityEvent.LegalEntityDeleted, String> legalEntityDeletedId = Lens.of(
            (Function<LegalEntityEvent.LegalEntityDeleted, String>) deleted -> deleted.id,
            (deleted, s) -> new LegalEntityEvent.LegalEntityDeleted(s)
    );

}
