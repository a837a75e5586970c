/*
 * Defines one static lens per constructor argument of Contact.AddressContact, so callers can read
 * one part of an immutable address contact and get back a copy with only that part replaced. Each
 * setter rebuilds the contact by calling its nine-argument constructor. It passes every current
 * value back in the same positional order and puts the new value in the one slot it targets. The
 * cast on each getter decides which Lens.of overload applies: a plain Function for address,
 * GetterOption for the single optional values, and GetterList for qualification and externalIds.
 * That choice is why the declared types are Lens, LensOption and LensList.
 */
package domains.shared.domain.entities;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterList;
import optics.GetterOption;
import optics.Lens;
import optics.LensList;
import optics.LensOption;

/**
 * Argument order in each setter must match the AddressContact constructor exactly. endOfuseReason,
 * notes and usage share one value type, and the two dates share another, so swapping two of them
 * would still compile but would store a value in the wrong field. Adding a field to AddressContact
 * means updating all nine setters here. For example, setting notes through addressContactNotes
 * leaves the given contact as it was and returns a new one whose other eight values are the ones
 * read from it.
 */
public class AddressContactLens {
    /**
     * get & set methods for AddressContact address
     */
    public static Lens<Contact.AddressContact, Address> addressContactAddress = Lens.of((Function<Contact.AddressContact, Address>) t -> t.address, (contact, address) -> new Contact.AddressContact(address, contact.preferredContact, contact.startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, contact.notes, contact.usage, contact.qualification, contact.externalIds));
    /**
     * get & set methods for AddressContact preferredContact
     */
    public static LensOption<Contact.AddressContact, Boolean> addressContactPreferredContact = Lens.of((GetterOption<Contact.AddressContact, Boolean>) it -> it.preferredContact, (contact, preferredContact) -> new Contact.AddressContact(contact.address, preferredContact, contact.startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, contact.notes, contact.usage, contact.qualification, contact.externalIds));
    /**
     * get & set methods for AddressContact startOfUseDate
     */
    public static LensOption<Contact.AddressContact, LocalDateTime> addressContactStartOfUseDate = Lens.of((GetterOption<Contact.AddressContact, LocalDateTime>) a -> a.startOfUseDate,
        (contact, startOfUseDate) -> new Contact.AddressContact(contact.address, contact.preferredContact, startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, contact.notes, contact.usage, contact.qualification, contact.externalIds));
    /**
     * get & set methods for AddressContact endOfuseDate
     */
    public static LensOption<Contact.AddressContact, LocalDateTime> addressContactEndOfuseDate = Lens.of((GetterOption<Contact.AddressContact, LocalDateTime>) a -> a.endOfuseDate,
        (contact, endOfuseDate) -> new Contact.AddressContact(contact.address, contact.preferredContact, contact.startOfUseDate, endOfuseDate, contact.endOfuseReason, contact.notes, contact.usage, contact.qualification, contact.externalIds));
    /**
     * get & set methods for AddressContact endOfuseReason
     */
    public static LensOption<Contact.AddressContact, String> addressContactEndOfuseReason = Lens.of((GetterOption<Contact.AddressContact, String>) a -> a.endOfuseReason,
        (contact, endOfuseReason) -> new Contact.AddressContact(contact.address, contact.preferredContact, contact.startOfUseDate, contact.endOfuseDate, endOfuseReason, contact.notes, contact.usage, contact.qualification, contact.externalIds));
    /**
     * get & set methods for AddressContact notes
     */
    public static LensOption<Contact.AddressContact, String> addressContactNotes = Lens.of((GetterOption<Contact.AddressContact, String>) a -> a.notes,
        (contact, notes) -> new Contact.AddressContact(contact.address, contact.preferredContact, contact.startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, notes, contact.usage, contact.qualification, contact.externalIds));
    /**
     * get & set methods for AddressContact usage
     */
    public static LensOption<Contact.AddressContact, String> addressContactUsage = Lens.of((GetterOption<Contact.AddressContact, String>) a -> a.usage,
        (contact, usage) -> new Contact.AddressContact(contact.address, contact.preferredContact, contact.startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, contact.notes, usage, contact.qualification, contact.externalIds));
    /**
     * get & set methods for AddressContact qualification
     */
    public static LensList<Contact.AddressContact, String> addressContactQualification = Lens.of((GetterList<Contact.AddressContact, String>) a -> a.qualification,
        (contact, qualification) -> new Contact.AddressContact(contact.address, contact.preferredContact, contact.startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, contact.notes, contact.usage, qualification, contact.externalIds));
    /**
     * get & set methods for AddressContact externalIds
     */
    public static LensList<Contact.AddressContact, ExternalId> addressContactExternalIds = Lens.of(
        (GetterList<Contact.AddressContact, ExternalId>) a -> a.externalIds,
        (contact, externalIds) -> new Contact.AddressContact(contact.address, contact.preferredContact, contact.startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, contact.notes, contact.usage, contact.qualification, externalIds));
}
