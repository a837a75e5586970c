package domains.legalentities.domain.events;

import java.util.function.Function;

import optics.Lens;

/**
 * The only field is id, so the setter builds a new event from the id alone.
 */
public class LegalEntityPurgedLens {
    public static Lens<LegalEntityEvent.LegalEntityPurged, String> legalEntityPurgedId = Lens
        .of((Function<LegalEntityEvent.LegalEntityPurged, String>) _legalentitypurged -> _legalentitypurged.id, (_legalentitypurged, _id) -> new LegalEntityEvent.LegalEntityPurged(_id));
}
