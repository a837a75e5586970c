/*
 * Checks LinkEventJsonFormatter on each kind of link and on the legacy and unknown link type
 * names. The first test pairs every sample link with a creation and an update, then adds a
 * deletion and a purge, and expects each event to come back equal from SharedSamples.store. The
 * second test reads link documents through readLink, which wraps them in a version 1 LinkCreated
 * event.
 */
package domains.links.infra;

import com.fasterxml.jackson.databind.JsonNode;

import domains.links.domain.entities.Guardian;
import domains.links.domain.entities.Link;
import domains.links.domain.events.LinkEvent;

import fr.maif.json.JsResult;

import io.vavr.Tuple0;
import io.vavr.collection.List;
import io.vavr.control.Option;

import org.junit.jupiter.api.Test;

import static domains.shared.infra.json.SharedSamples.T;
import static domains.shared.infra.json.SharedSamples.T0;
import static domains.shared.infra.json.SharedSamples.externalId;
import static domains.shared.infra.json.SharedSamples.json;
import static domains.shared.infra.json.SharedSamples.store;
import static org.junit.jupiter.api.Assertions.assertEquals;

class LinkEventJsonFormatterTest {

    private static final String ID = "3f2b8a2e-1c4d-4e5f-8a9b-0c1d2e3f4a5b";

    private final LinkEventJsonFormatter<Tuple0, Tuple0> formatter = LinkEventJsonFormatter.linkEventJsonFormatter();

    @Test
    void everyLinkEventIsReadBackEqualFromTheStoreForEveryLinkKind() {
        // There is one link per kind. The first two carry external ids, and the person link also
        // has a boolean and a list. The two guardian links differ in guardian kind, one a person
        // and one a legal entity.
        List<Link> links = List.of(
            new Link.LegalEntityToLegalEntityLink(ID, 1L, "le1", "le2", "SUBSIDIARY", T, Option.some(T0), List.of(externalId())),
            new Link.LegalEntityToPersonLink(ID, 2L, "le1", "p1", "EMPLOYEE", T, Option.none(), true, List.of(externalId()), List.of("Q1")),
            new Link.LegalEntityToPersonLegalRepresentativeLink(ID, 1L, "le1", "p1", T, Option.none(), List.empty()),
            new Link.LegalEntityToJudicialRepresentativeLink(ID, 1L, "le1", "le3", "RN", T, Option.none(), List.empty()),
            new Link.InheritageLink(ID, 1L, "p1", "p2", T, Option.none(), List.empty()),
            new Link.GuardianShipLink(ID, 1L, Guardian.PersonGuardian.builder().guardianId("g1").build(), "p1", T, Option.none(), List.empty()),
            new Link.TrusteeShipLink(ID, 1L, Guardian.LegalEntityGuardian.builder().guardianId("g2").build(), "p1", T, Option.none(), List.empty()));
        JsonNode patch = json("[{'op':'remove','path':'/deletedAt'}]");
        // The explicit LinkEvent type argument lets created and updated events share one list.
        // With seven links this gives fourteen events, plus the deletion and the purge, sixteen in
        // all.
        List<LinkEvent> events = links.<LinkEvent>flatMap(link -> List.of(new LinkEvent.LinkCreated("k1", link), new LinkEvent.LinkUpdated("k1", link, patch)))
            .appendAll(List.of(new LinkEvent.LinkDeleted("k1", T), new LinkEvent.LinkPurged("k1", T0)));

        events.forEach(event -> assertEquals(event, store(formatter, event).get()));
    }

    @Test
    void legalRepresentativeDocumentsAreReadAsJudicialLinksAndUnknownTypesFailAtTheirPath() {
        Link legal = readLink("{'type':'LegalEntityToLegalRepresentativeLink','legalEntityId':'le1','legalRepresentativeEntityId':'le3','representationNature':'RN','createdAt':'2021-03-04T05:06:07.123'}").get();
        Link bothKeys = readLink("{'type':'LegalEntityToJudicialRepresentativeLink','legalEntityId':'le1','legalRepresentativeEntityId':'le3','judicialRepresentativeEntityId':'le4','representationNature':'RN','createdAt':'2021-03-04T05:06:07.123'}").get();

        // The documents carry no id or sequence number, so the expected link holds null for both,
        // and its createdAt T must equal the timestamp in the documents.
        Link judicial = new Link.LegalEntityToJudicialRepresentativeLink(null, null, "le1", "le3", "RN", T, Option.none(), List.empty());
        assertEquals(judicial, legal);
        // Both documents yield le3, so when legalRepresentativeEntityId and
        // judicialRepresentativeEntityId are both present, the value le4 under the judicial key is
        // not used.
        assertEquals(judicial, bothKeys);
        // Writing uses the judicial type name, so the legal representative type name is accepted
        // only when reading.
        assertEquals("LegalEntityToJudicialRepresentativeLink", formatter.writeEvent(new LinkEvent.LinkCreated("k1", legal)).at("/link/type").textValue());
        // A failed read reports the JSON path of the bad type, counted from the event document and
        // joined with dots.
        assertEquals(List.of("link.type"), readLink("{'type':'FriendShipLink'}").errors().map(e -> e.path.get()));
        assertEquals(List.of("link.guardian.type"),
            readLink("{'type':'GuardianShipLink','guardian':{'type':'Pet','guardianId':'g'},'personUnderGuardianShipId':'p1'}").errors().map(e -> e.path.get()));
    }

    private JsResult<Link> readLink(String link) {
        return formatter.readEvent("LinkCreated", 1L, json("{'id':'k1','link':" + link + "}")).map(event -> ((LinkEvent.LinkCreated) event).link);
    }
}
