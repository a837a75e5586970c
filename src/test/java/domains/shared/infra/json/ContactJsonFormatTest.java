/*
 * Checks how ContactJsonFormat.contactRead reads the qualification of an address contact, given as
 * a list, a single code or CODE_00, and the paths reported for unknown contact or address types.
 */
package domains.shared.infra.json;

import domains.shared.domain.entities.Contact;

import fr.maif.json.JsResult;

import io.vavr.collection.List;

import org.junit.jupiter.api.Test;

import static domains.shared.infra.json.SharedSamples.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

class ContactJsonFormatTest {

    /**
     * A valid foreign address, so the qualification is the only part of the document that varies
     * between cases.
     */
    private static final String ADDRESS = "'address':{'type':'ForeignAddress','address':'Via Roma 1','country':'IT'}";

    private static JsResult<Contact> read(String document) {
        return ContactJsonFormat.contactRead().read(json(document));
    }

    private static List<String> qualification(String value) {
        // get throws if the read failed, and the cast fails if it gave another kind of contact.
        return ((Contact.AddressContact) read("{'type':'address'," + ADDRESS + ",'qualification':" + value + "}").get()).qualification;
    }

    @Test
    void qualificationIsReadFromAListOrFromASingleCodeWhereCode00MeansNone() {
        assertEquals(List.of("Q1", "Q2"), qualification("['Q1','Q2']"));
        assertEquals(List.of("Q1"), qualification("'Q1'"));
        // The single code CODE_00 gives an empty list rather than a list holding it.
        assertEquals(List.empty(), qualification("'CODE_00'"));
    }

    @Test
    void unknownContactOrAddressTypesFailAtTheirTypePath() {
        JsResult<Contact> unknownContact = read("{'type':'fax','number':'01'}");
        JsResult<Contact> unknownAddress = read("{'type':'address','address':{'type':'MoonAddress','city':'X'}}");

        // The whole read fails with one error, at the top-level type.
        assertEquals(List.of("type"), unknownContact.errors().map(e -> e.path.get()));
        assertEquals(List.of("address.type"), unknownAddress.errors().map(e -> e.path.get()));
        // The unknown address type is reported as an enum error at the nested type path.
        assertEquals("error.expected.enum", unknownAddress.errors().head().message);
    }
}
