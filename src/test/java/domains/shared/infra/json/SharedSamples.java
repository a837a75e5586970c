/*
 * Gives tests in every domain fixed sample values and JSON helpers: two timestamps, an external
 * id, a trade link and one contact of each kind, plus conversion between JsonNode and text through
 * one shared ObjectMapper. store imitates the event store by writing an event, turning it into
 * text and reading it back by the event's type name and version, so a test sees only what survives
 * storage. Checked Jackson exceptions are rethrown as UncheckedIOException, so the helpers can be
 * used inside expressions and lambdas.
 */
package domains.shared.infra.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import domains.shared.domain.entities.Address;
import domains.shared.domain.entities.Contact;
import domains.shared.domain.entities.ExternalId;
import domains.shared.domain.entities.TradeLink;

import fr.maif.eventsourcing.Event;
import fr.maif.json.EventEnvelopeJsonFormat;
import fr.maif.json.JsResult;

import io.vavr.collection.List;
import io.vavr.control.Option;

import java.io.UncheckedIOException;
import java.time.LocalDateTime;

/**
 * Samples shared by the JSON tests of every domain, and the event store's side of a formatter.
 */
public final class SharedSamples {

    /**
     * T has a fraction of a second (123 ms) and T0 has none, so samples cover both ways a time can
     * be written.
     */
    public static final LocalDateTime T = LocalDateTime.of(2021, 3, 4, 5, 6, 7, 123_000_000);
    public static final LocalDateTime T0 = LocalDateTime.of(2021, 3, 4, 5, 6);
    /**
     * One mapper is shared by every helper; a Jackson ObjectMapper can be used from many threads
     * once it is configured, and this one is never reconfigured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private SharedSamples() {
    }

    /** Writes the event as the store does (type name, version, JSON text) and reads it back. */
    public static <E extends Event> JsResult<E> store(EventEnvelopeJsonFormat<E, ?, ?> format, E event) {
        // The event goes through text, so readEvent does not get the writer's own node.
        String text = text(format.writeEvent(event));
        // The type name and version are taken from the event itself, as the store keeps them
        // beside the JSON.
        return format.readEvent(event.type().name(), event.type().version(), json(text));
    }

    public static String text(JsonNode node) {
        try {
            return MAPPER.writeValueAsString(node);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Parses a document; single quotes stand for double quotes to keep test documents short. */
    public static JsonNode json(String text) {
        try {
            // Every single quote becomes a double quote, so a test document cannot hold an
            // apostrophe inside a value. For example {'a':'b'} is parsed as {"a":"b"}.
            return MAPPER.readTree(text.replace('\'', '"'));
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ExternalId externalId() {
        // updatedAt and updatedBy are none while the other optionals are set, so both present and
        // absent optionals are round-tripped.
        return ExternalId.builder().system("crm").id("X1").sequenceNum(Option.some(3L)).createdAt(Option.some(T))
            .createdBy(Option.some("me")).updatedAt(Option.none()).updatedBy(Option.none()).build();
    }

    public static TradeLink tradeLink() {
        // Mixes set and none optionals so a format must keep each one as it is.
        return TradeLink.builder().createdAt(T).updatedAt(T0).resultingCompany(Option.some("C")).activity("A")
            .qualification(Option.none()).reference("R").status(Option.some("S")).statusUpdatedAt(Option.some(T))
            .referencedAt(Option.none()).revocationCause(Option.none()).revocationDate(Option.some(T0))
            .damageRouting(Option.some("D")).publicContractDeadline(Option.some(T)).build();
    }

    /** One contact of each kind: email, phone number, French address, foreign address, social network. */
    public static List<Contact> contacts() {
        // The French address fills every optional field, including cedex and inseeCode.
        Address french = Address.FrenchAddress.builder().streetAddress(Option.some("1 RUE DU PORT"))
            .additionalInternalAddressInformation(Option.some("BAT A")).city("NIORT").cedex(Option.some("9"))
            .zipCode("79000").inseeCode(Option.some("79191")).build();
        // The foreign address needs only its address and country; its city is set here.
        Address foreign = Address.ForeignAddress.builder().address("Via Roma 1").city(Option.some("Roma")).country("IT").build();
        // The order is email, phone number, French address, foreign address and social network. A
        // vavr List compares in order, so a format that reorders contacts fails equality.
        return List.of(
            Contact.EmailContact.builder().email("a@b.fr").preferredContact(Option.some(true))
                .startOfUseDate(Option.some(T)).endOfuseReason(Option.some("r")).usage(Option.some("u")).build(),
            Contact.PhoneNumberContact.builder().phoneNumber("0102030405").endOfuseDate(Option.some(T0))
                .notes(Option.some("n")).build(),
            Contact.AddressContact.builder().address(french).preferredContact(Option.some(false))
                .qualification(List.of("Q1", "Q2")).externalIds(List.of(externalId())).build(),
            Contact.AddressContact.builder().address(foreign).build(),
            Contact.SocialNetworkContact.builder().id("id1").socialNetwork("tw").link(Option.some("https://t/x")).build());
    }
}
