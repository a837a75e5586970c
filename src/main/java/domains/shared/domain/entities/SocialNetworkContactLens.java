/*
 * Defines static lenses over the three fields of Contact.SocialNetworkContact, each setter
 * building a new contact with one value replaced and the other two copied in constructor order. id
 * and socialNetwork come from plain Functions and yield Lens; link uses GetterOption and yields
 * LensOption.
 */
package domains.shared.domain.entities;

import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class SocialNetworkContactLens {
    public static Lens<Contact.SocialNetworkContact, String> socialNetworkContactId = Lens.of(
            (Function<Contact.SocialNetworkContact, String>) contact -> contact.id,
            (contact, id) -> new Contact.SocialNetworkContact(
                    id, 
                    contact.socialNetwork, 
                    contact.link
            )
    );

    public static Lens<Contact.SocialNetworkContact, String> socialNetworkContactSocialNetwork = Lens.of(
            (Function<Contact.SocialNetworkContact, String>) contact -> contact.socialNetwork,
            (contact, socialNetwork) -> new Contact.SocialNetworkContact(
                    contact.id, 
                    socialNetwork, 
                    contact.link
            )
    );

    /**
     * Example: setting link on a contact with id "a1" returns a new contact that keeps "a1" and
     * its socialNetwork, with only link changed.
     */
    public static LensOption<Contact.SocialNetworkContact, String> socialNetworkContactLink = Lens.of(
            (GetterOption<Contact.SocialNetworkContact, String>) contact -> contact.link,
            (contact, link) -> new Contact.SocialNetworkContact(
                    contact.id, 
                    contact.socialNetwork, 
                    link
            )
    );
}
