/*
 * A lens on a LegalEntityPurged event's id, whose setter builds a new event from the given id.
 */
package domains.legalentities.domain.events;

import java.util.function.Function;

import optics.Lens;

public class LegalEntityPurgedLens {
    public static Lens<LegalEntityEvent.LegalEntityPurged, String> legalEntityPurgedId = Lens
        .of((Function<LegalEntityEvent.LegalEntityPurged, String>) purged -> purged.id, (purged, id) -> new LegalEntityEvent.LegalEntityPurged(id));
}
