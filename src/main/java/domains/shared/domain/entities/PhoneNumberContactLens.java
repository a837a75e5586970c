/*
 * Defines static lenses over Contact.PhoneNumberContact, one per constructor field, each
 * rebuilding a new contact with one value replaced and the other six copied. Only phoneNumber is
 * read through a plain Function and so yields a Lens; the rest use GetterOption and yield
 * LensOption. Each setter passes all seven arguments by position in constructor order, so a field
 * added to the contact means editing every setter.
 */
package domains.shared.domain.entities;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class PhoneNumberContactLens {
    /**
     * Example: a contact whose phoneNumber is "0102030405" set to "0607080910" comes back as a new
     * contact with that number and the same preference, dates, reason, notes and usage.
     */
    public static Lens<Contact.PhoneNumberContact, String> phoneNumberContactPhoneNumber = Lens.of(
            (Function<Contact.PhoneNumberContact, String>) contact -> contact.phoneNumber,
            (contact, phoneNumber) -> new Contact.PhoneNumberContact(
                    phoneNumber, 
                    contact.preferredContact, 
                    contact.startOfUseDate,
                    contact.endOfuseDate, 
                    contact.endOfuseReason, 
                    contact.notes, 
                    contact.usage
                )
    );

    /**
     * Replaces the second argument; the focus is the boxed Boolean because generic type arguments
     * cannot be primitive.
     */
    public static LensOption<Contact.PhoneNumberContact, Boolean> phoneNumberContactPreferredContact = Lens.of(
            (GetterOption<Contact.PhoneNumberContact, Boolean>) contact -> contact.preferredContact,
            (contact, preferredContact) -> new Contact.PhoneNumberContact(
                    contact.phoneNumber, 
                    preferredContact, 
                    contact.startOfUseDate, 
                    contact.endOfuseDate,
                    contact.endOfuseReason, 
                    contact.notes, 
                    contact.usage
            )
    );

    /**
     * startOfUseDate and endOfuseDate are adjacent LocalDateTime arguments, so swapping them in
     * any setter would compile yet invert the period of use.
     */
    public static LensOption<Contact.PhoneNumberContact, LocalDateTime> phoneNumberContactStartOfUseDate = Lens.of(
            (GetterOption<Contact.PhoneNumberContact, LocalDateTime>) contact -> contact.startOfUseDate,
            (contact, startOfUseDate) -> new Contact.PhoneNumberContact(
                    contact.phoneNumber, 
                    contact.preferredContact, 
                    startOfUseDate, 
                    contact.endOfuseDate,
                    contact.endOfuseReason, 
                    contact.notes, 
                    contact.usage
            )
    );

    /**
     * Substitutes the fourth argument; the field is accessed as endOfuseDate, so a rename of that
     * field has to reach every setter here.
     */
    public static LensOption<Contact.PhoneNumberContact, LocalDateTime> phoneNumberContactEndOfuseDate = Lens.of(
            (GetterOption<Contact.PhoneNumberContact, LocalDateTime>) contact -> contact.endOfuseDate,
            (contact, endOfuseDate) -> new Contact.PhoneNumberContact(
                    contact.phoneNumber, 
                    contact.preferredContact, 
                    contact.startOfUseDate,
                    endOfuseDate, 
                    contact.endOfuseReason, 
                    contact.notes, 
                    contact.usage
                )
    );

    /**
     * endOfuseReason, notes and usage are three consecutive Strings, so the same positional hazard
     * applies to the last three arguments of every setter.
     */
    public static LensOption<Contact.PhoneNumberContact, String> phoneNumberContactEndOfuseReason = Lens.of(
            (GetterOption<Contact.PhoneNumberContact, String>) contact -> contact.endOfuseReason,
            (contact, endOfuseReason) -> new Contact.PhoneNumberContact(
                    contact.phoneNumber, 
                    contact.preferredContact, 
                    contact.startOfUseDate,
                    contact.endOfuseDate, 
                    endOfuseReason, 
                    contact.notes, 
                    contact.usage
                )
    );

    /**
     * Substitutes the sixth argument, notes, copying the other six fields.
     */
    public static LensOption<Contact.PhoneNumberContact, String> phoneNumberContactNotes = Lens.of(
            (GetterOption<Contact.PhoneNumberContact, String>) contact -> contact.notes,
            (contact, notes) -> new Contact.PhoneNumberContact(
                    contact.phoneNumber, 
                    contact.preferredContact, 
                    contact.startOfUseDate,
                    contact.endOfuseDate, 
                    contact.endOfuseReason, 
                    notes, 
                    contact.usage
                )
    );

    /**
     * Substitutes the seventh and last argument, usage.
     */
    public static LensOption<Contact.PhoneNumberContact, String> phoneNumberContactUsage = Lens.of(
            (GetterOption<Contact.PhoneNumberContact, String>) contact -> contact.usage,
            (contact, usage) -> new Contact.PhoneNumberContact(
                    contact.phoneNumber, 
                    contact.preferredContact, 
                    contact.startOfUseDate,
                    contact.endOfuseDate, 
                    contact.endOfuseReason, 
                    contact.notes, 
                    usage
                )
    );
}
