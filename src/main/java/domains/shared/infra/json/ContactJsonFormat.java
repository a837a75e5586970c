/*
 * Maps Contact values and their nested Address values to tagged JSON objects and back. Each writer
 * adds a type key taken from the ContactType or AddressType enum. The matching reader uses
 * JsonRead.oneOf to read that key and pass the rest of the object to the reader for that variant.
 * Address contacts nest an address object, written by addressWrite and read by addressRead, plus a
 * list of external ids in the format defined by ExternalIdJsonFormat. The writer and the reader
 * for a variant must use identical key names, because each reader looks fields up by those exact
 * names.
 */
package domains.shared.infra.json;

import com.fasterxml.jackson.databind.JsonNode;

import domains.shared.domain.entities.Address;
import domains.shared.domain.entities.Contact;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import io.vavr.API;

import static domains.shared.infra.json.ExternalIdJsonFormat.externalIdJsonFormat;
import static fr.maif.json.Json.$$;
import static fr.maif.json.JsonRead.__;
import static fr.maif.json.JsonRead._boolean;
import static fr.maif.json.JsonRead._enum;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._list;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._optString;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonRead.caseOf;
import static fr.maif.json.JsonWrite.$boolean;
import static fr.maif.json.JsonWrite.$list;
import static fr.maif.json.JsonWrite.$localdatetime;
import static fr.maif.json.JsonWrite.$string;
import static io.vavr.API.$;
import static io.vavr.API.Case;
import static io.vavr.API.Match;
import static io.vavr.Predicates.instanceOf;

public class ContactJsonFormat {

    public static JsonWrite<Contact> contactWrite() {
        // Dispatches on the runtime class with vavr Match. A Contact that is none of the four
        // listed subclasses matches no case, and Match throws a MatchError instead of producing
        // JSON.
        return contact -> Match(contact).of(
                Case($(instanceOf(Contact.EmailContact.class)), c -> emailContactWrite(c)),
                Case($(instanceOf(Contact.PhoneNumberContact.class)), c -> phoneNumberContactWrite(c)),
                Case($(instanceOf(Contact.AddressContact.class)), c -> addressContactWrite(c)),
                Case($(instanceOf(Contact.SocialNetworkContact.class)), c -> socialNetworkContactWrite(c))
        );
    }

    /**
     * Writes the email variant, with optional dates going through $localdatetime. Every key name
     * here, endOfuseDate included, must stay identical to the ones emailContactRead looks up.
     */
    public static JsonNode emailContactWrite(Contact.EmailContact contact) {
        return Json.obj(
                $$("type", ContactType.email),
                $$("preferredContact", contact.preferredContact, $boolean()),
                $$("startOfUseDate", contact.startOfUseDate, $localdatetime()),
                $$("endOfuseDate", contact.endOfuseDate, $localdatetime()),
                $$("endOfuseReason", contact.endOfuseReason),
                $$("email", contact.email),
                $$("notes", contact.notes),
                $$("usage", contact.usage)
        );
    }
    /**
     * Same shape as the email writer, with phoneNumber in place of email; phoneNumberContactRead
     * reads back exactly these keys.
     */
    public static JsonNode phoneNumberContactWrite(Contact.PhoneNumberContact contact) {
        return Json.obj(
                $$("type", ContactType.phoneNumber),
                $$("preferredContact", contact.preferredContact, $boolean()),
                $$("startOfUseDate", contact.startOfUseDate, $localdatetime()),
                $$("endOfuseDate", contact.endOfuseDate, $localdatetime()),
                $$("endOfuseReason", contact.endOfuseReason),
                $$("phoneNumber", contact.phoneNumber),
                $$("notes", contact.notes),
                $$("usage", contact.usage)
        );
    }

    /**
     * Extends the shared contact keys with three more: a nested address delegated to addressWrite,
     * a qualification list of strings, and externalIds written with the same ExternalIdJsonFormat
     * format that addressContactRead uses for that list.
     */
    public static JsonNode addressContactWrite(Contact.AddressContact contact) {
        return Json.obj(
                $$("type", ContactType.address),
                $$("preferredContact", contact.preferredContact, $boolean()),
                $$("startOfUseDate", contact.startOfUseDate, $localdatetime()),
                $$("endOfuseDate", contact.endOfuseDate, $localdatetime()),
                $$("endOfuseReason", contact.endOfuseReason),
                $$("address", contact.address, ContactJsonFormat::addressWrite),
                $$("notes", contact.notes),
                $$("usage", contact.usage),
                $$("qualification", contact.qualification, $list($string())),
                $$("externalIds", contact.externalIds, $list(externalIdJsonFormat()))
        );
    }

    /**
     * The social network variant carries only its network name, id and link. It writes none of the
     * preferredContact, date or usage keys, and socialNetworkContactRead reads none of them.
     */
    public static JsonNode socialNetworkContactWrite(Contact.SocialNetworkContact contact) {
        return Json.obj(
                $$("type", ContactType.socialNetwork),
                $$("socialNetwork", contact.socialNetwork),
                $$("id", contact.id),
                $$("link", contact.link)
        );
    }

    public static JsonNode addressWrite(Address address) {
        // Picks the address writer by runtime class. An Address outside the two listed subclasses
        // makes Match throw a MatchError, which propagates out of addressContactWrite.
        return Match(address).of(
                Case($(instanceOf(Address.FrenchAddress.class)), a -> frenchAddressWrite(a)),
                Case($(instanceOf(Address.ForeignAddress.class)), a -> foreignAddressWrite(a))
        );
    }
    public static JsonNode foreignAddressWrite(Address.ForeignAddress address) {
        return Json.obj(
            $$("type", AddressType.ForeignAddress),
            $$("address", address.address),
            $$("additionalInformation", address.additionalInformation),
            $$("country", address.country),
            $$("city", address.city)
        );
    }

    public static JsonNode frenchAddressWrite(Address.FrenchAddress address) {
        // Country is written as the constant FRANCE rather than from a field. frenchAddressRead
        // never reads country back, so this value exists only in the output.
        return Json.obj(
                $$("type", AddressType.FrenchAddress),
                $$("streetAddress", address.streetAddress),
                $$("additionalExternalAddressInformation", address.additionalExternalAddressInformation),
                $$("additionalInternalAddressInformation", address.additionalInternalAddressInformation),
                $$("placeCalledOrSpecialDistributionService", address.placeCalledOrSpecialDistributionService),
                $$("state", address.state),
                $$("city", address.city),
                $$("cedex", address.cedex),
                $$("zipCode", address.zipCode),
                $$("inseeCode", address.inseeCode, $string()),
                $$("country", "FRANCE")
        );
    }

    public static JsonRead<Contact> contactRead() {
        // Reads the type key as a ContactType constant and runs the reader paired with it. Because
        // the writers emit the same constants, a written contact's type selects its matching
        // reader; a type naming no constant of the enum matches no case.
        return JsonRead.oneOf(
                _enum("type", ContactType.class),
                caseOf(API.$(ContactType.email), emailContactRead()),
                caseOf(API.$(ContactType.phoneNumber), phoneNumberContactRead()),
                caseOf(API.$(ContactType.address), addressContactRead()),
                caseOf(API.$(ContactType.socialNetwork), socialNetworkContactRead())
        );
    }

    public static JsonRead<Contact> emailContactRead() {
        // Starts a fresh builder from the required email string. Each .and step then reads one
        // more field and feeds it to the named builder setter, and map calls build at the end; the
        // optional fields go through _opt or _optString.
        return _string("email", Contact.EmailContact.builder()::email)
                .and(_opt("preferredContact", _boolean()), Contact.EmailContact.EmailContactBuilder::preferredContact)
                .and(_opt("startOfUseDate", _isoLocalDateTime()), Contact.EmailContact.EmailContactBuilder::startOfUseDate)
                .and(_opt("endOfuseDate", _isoLocalDateTime()), Contact.EmailContact.EmailContactBuilder::endOfuseDate)
                .and(_opt("endOfuseReason", _string()), Contact.EmailContact.EmailContactBuilder::endOfuseReason)
                .and(_optString("notes"), Contact.EmailContact.EmailContactBuilder::notes)
                .and(_optString("usage"), Contact.EmailContact.EmailContactBuilder::usage)
                .map(Contact.EmailContact.EmailContactBuilder::build);
    }

    public static JsonRead<Contact> socialNetworkContactRead() {
        // socialNetwork is read with __ and id with _string, both without an optional wrapper,
        // while link alone goes through _opt.
        return _string("id", Contact.SocialNetworkContact.builder()::id)
                .and(__("socialNetwork", _string()), Contact.SocialNetworkContact.SocialNetworkContactBuilder::socialNetwork)
                .and(_opt("link", _string()), Contact.SocialNetworkContact.SocialNetworkContactBuilder::link)
                .map(Contact.SocialNetworkContact.SocialNetworkContactBuilder::build);
    }

    public static JsonRead<Contact> phoneNumberContactRead() {
        // Same chain as emailContactRead, except that phoneNumber is the leading field.
        return _string("phoneNumber", Contact.PhoneNumberContact.builder()::phoneNumber)
                .and(_opt("preferredContact", _boolean()), Contact.PhoneNumberContact.PhoneNumberContactBuilder::preferredContact)
                .and(_opt("startOfUseDate", _isoLocalDateTime()), Contact.PhoneNumberContact.PhoneNumberContactBuilder::startOfUseDate)
                .and(_opt("endOfuseDate", _isoLocalDateTime()), Contact.PhoneNumberContact.PhoneNumberContactBuilder::endOfuseDate)
                .and(_opt("endOfuseReason", _string()), Contact.PhoneNumberContact.PhoneNumberContactBuilder::endOfuseReason)
                .and(_optString("notes"), Contact.PhoneNumberContact.PhoneNumberContactBuilder::notes)
                .and(_optString("usage"), Contact.PhoneNumberContact.PhoneNumberContactBuilder::usage)
                .map(Contact.PhoneNumberContact.PhoneNumberContactBuilder::build);
    }

    public static JsonRead<Contact> addressContactRead() {
        // The address object must be readable by addressRead. For qualification, a JSON array goes
        // through _list; otherwise the orElse branch reads it as an optional string and turns it
        // into a list of zero or one element. For example, "A1" becomes [A1], and an absent field
        // ends as an empty list.
        return __("address", addressRead(), Contact.AddressContact.builder()::address)
                .and(_opt("preferredContact", _boolean()), Contact.AddressContact.AddressContactBuilder::preferredContact)
                .and(_opt("startOfUseDate", _isoLocalDateTime()), Contact.AddressContact.AddressContactBuilder::startOfUseDate)
                .and(_opt("endOfuseDate", _isoLocalDateTime()), Contact.AddressContact.AddressContactBuilder::endOfuseDate)
                .and(_opt("endOfuseReason", _string()), Contact.AddressContact.AddressContactBuilder::endOfuseReason)
                .and(_optString("notes"), Contact.AddressContact.AddressContactBuilder::notes)
                .and(_optString("usage"), Contact.AddressContact.AddressContactBuilder::usage)
                .and(
                        // accepts a list or a single string, a single "CODE_00" giving an empty list
                        _list("qualification", _string())
                        .orElse(
                                _optString("qualification")
                                        .map(s -> s.toList().filter(it -> !it.equals("CODE_00")))
                        ),
                        Contact.AddressContact.AddressContactBuilder::qualification
                )
                .and(_list("externalIds", externalIdJsonFormat()), Contact.AddressContact.AddressContactBuilder::externalIds)
                .map(Contact.AddressContact.AddressContactBuilder::build);
    }

    public static JsonRead<Address> addressRead() {
        // Same discriminator pattern as contactRead, keyed on AddressType, so the type constant
        // written by frenchAddressWrite or foreignAddressWrite selects the reader here.
        return JsonRead.oneOf(
                _enum("type", AddressType.class),
                caseOf(API.$(AddressType.FrenchAddress), frenchAddressRead()),
                caseOf(API.$(AddressType.ForeignAddress), foreignAddressRead())
        );
    }

    public static JsonRead<Address> frenchAddressRead() {
        // Of the French address fields, only city and zipCode are read with plain _string;
        // streetAddress, inseeCode and the other address lines are read as optional.
        return _opt("streetAddress", _string(), Address.FrenchAddress.builder()::streetAddress)
                .and(_optString("additionalExternalAddressInformation"), Address.FrenchAddress.FrenchAddressBuilder::additionalExternalAddressInformation)
                .and(_optString("additionalInternalAddressInformation"), Address.FrenchAddress.FrenchAddressBuilder::additionalInternalAddressInformation)
                .and(_optString("placeCalledOrSpecialDistributionService"), Address.FrenchAddress.FrenchAddressBuilder::placeCalledOrSpecialDistributionService)
                .and(_optString("state"), Address.FrenchAddress.FrenchAddressBuilder::state)
                .and(_string("city"), Address.FrenchAddress.FrenchAddressBuilder::city)
                .and(_optString("cedex"), Address.FrenchAddress.FrenchAddressBuilder::cedex)
                .and(_string("zipCode"), Address.FrenchAddress.FrenchAddressBuilder::zipCode)
                .and(_opt("inseeCode", _string()), Address.FrenchAddress.FrenchAddressBuilder::inseeCode)
                .map(Address.FrenchAddress.FrenchAddressBuilder::build);
    }

    public static JsonRead<Address> foreignAddressRead() {
        // address and country are read without an optional wrapper, while additionalInformation
        // and city are optional.
        return __("address", _string(), Address.ForeignAddress.builder()::address)
                .and(_opt("additionalInformation", _string()), Address.ForeignAddress.ForeignAddressBuilder::additionalInformation)
                .and(_opt("city", _string()), Address.ForeignAddress.ForeignAddressBuilder::city)
                .and(_string("country"), Address.ForeignAddress.ForeignAddressBuilder::country)
                .map(Address.ForeignAddress.ForeignAddressBuilder::build);
    }

    /**
     * The writers and contactRead both use these constants for the type key. Adding a variant
     * therefore needs a constant here plus a case in contactWrite and another in contactRead.
     */
    public static enum ContactType {
        email, phoneNumber, address, socialNetwork
    }

    /**
     * Shared by the address writers and addressRead, so a new address kind needs a constant here
     * plus a case in both addressWrite and addressRead.
     */
    public static enum AddressType {
        FrenchAddress, ForeignAddress
    }
}
