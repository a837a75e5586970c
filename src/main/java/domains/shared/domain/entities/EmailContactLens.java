/*
 * Defines one static lens per constructor argument of Contact.EmailContact, each pairing a getter
 * with a setter that returns a new contact built through the seven-argument constructor. The
 * setter copies six values from the given contact and puts the new value in place of the seventh.
 * The email lens uses a plain Function getter and so is declared as a Lens. The others read
 * through GetterOption and are declared as LensOption.
 */
package domains.shared.domain.entities;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

/**
 * Setters pass arguments by position, and endOfuseReason, notes and usage share a value type, as
 * do the two dates, so a swapped pair would compile but fill the wrong field. Any new EmailContact
 * field must be threaded through all seven setters. For example, addressing a new usage leaves
 * email, preferredContact, both dates, endOfuseReason and notes as they were read.
 */
public class EmailContactLens {
    /**
     * get & set methods for EmailContact email
     */
    public static Lens<Contact.EmailContact, String> emailContactEmail = Lens.of((Function<Contact.EmailContact, String>) e -> e.email, (contact, email) -> new Contact.EmailContact(email, contact.preferredContact, contact.startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, contact.notes, contact.usage));
    /**
     * get & set methods for EmailContact preferredContact
     */
    public static LensOption<Contact.EmailContact, Boolean> emailContactPreferredContact = Lens.of((GetterOption<Contact.EmailContact, Boolean>) it -> it.preferredContact, (contact, preferredContact) -> new Contact.EmailContact(contact.email, preferredContact, contact.startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, contact.notes, contact.usage));
    /**
     * get & set methods for EmailContact startOfUseDate
     */
    public static LensOption<Contact.EmailContact, LocalDateTime> emailContactStartOfUseDate = Lens.of((GetterOption<Contact.EmailContact, LocalDateTime>) a -> a.startOfUseDate,
        (contact, startOfUseDate) -> new Contact.EmailContact(contact.email, contact.preferredContact, startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, contact.notes, contact.usage));
    /**
     * get & set methods for EmailContact endOfuseDate
     */
    public static LensOption<Contact.EmailContact, LocalDateTime> emailContactEndOfuseDate = Lens.of((GetterOption<Contact.EmailContact, LocalDateTime>) a -> a.endOfuseDate,
        (contact, endOfuseDate) -> new Contact.EmailContact(contact.email, contact.preferredContact, contact.startOfUseDate, endOfuseDate, contact.endOfuseReason, contact.notes, contact.usage));
    /**
     * get & set methods for EmailContact endOfuseReason
     */
    public static LensOption<Contact.EmailContact, String> emailContactEndOfuseReason = Lens.of((GetterOption<Contact.EmailContact, String>) a -> a.endOfuseReason,
        (contact, endOfuseReason) -> new Contact.EmailContact(contact.email, contact.preferredContact, contact.startOfUseDate, contact.endOfuseDate, endOfuseReason, contact.notes, contact.usage));
    /**
     * get & set methods for EmailContact notes
     */
    public static LensOption<Contact.EmailContact, String> emailContactNotes = Lens.of((GetterOption<Contact.EmailContact, String>) a -> a.notes,
        (contact, notes) -> new Contact.EmailContact(contact.email, contact.preferredContact, contact.startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, notes, contact.usage));
    /**
     * get & set methods for EmailContact usage
     */
    public static LensOption<Contact.EmailContact, String> emailContactUsage = Lens.of((GetterOption<Contact.EmailContact, String>) a -> a.usage,
        (contact, usage) -> new Contact.EmailContact(contact.email, contact.preferredContact, contact.startOfUseDate, contact.endOfuseDate, contact.endOfuseReason, contact.notes, usage));

}
