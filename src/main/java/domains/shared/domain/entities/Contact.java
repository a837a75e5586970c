/*
 * Models the contact channels for a party as four immutable value types under one Contact
 * interface: email, phone number, postal address and social network. Callers create instances
 * through the static builder factories. Bean Validation annotations declare the rules each
 * instance must satisfy. To pick out one kind from a mixed collection, callers use the Vavr Match
 * patterns and the PartialFunction constants (for example with collect). Every constructor passes
 * its Option fields through Options.ensureOption, and AddressContact also passes its Lists through
 * Lists.ensureNotNull, before storing them.
 */
package domains.shared.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.API;
import io.vavr.PartialFunction;
import io.vavr.collection.List;
import io.vavr.control.Option;

import java.time.LocalDateTime;
import java.util.function.Function;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import libs.validation.Rules;
import libs.vavr.Lists;
import libs.vavr.Options;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.FieldNameConstants;
import lombok.experimental.NonFinal;

import org.hibernate.validator.constraints.URL;

public interface Contact {

    /**
     * Lombok's build() calls the explicit all-args constructor below, so any field left unset on
     * the builder reaches it as null.
     */
    static EmailContact.EmailContactBuilder emailContact() { return EmailContact.builder(); }

    static PhoneNumberContact.PhoneNumberContactBuilder phoneNumberContact() {
        return PhoneNumberContact.builder();
    }

    static AddressContact.AddressContactBuilder addressContact() {
        return AddressContact.builder();
    }

    static SocialNetworkContact.SocialNetworkContactBuilder socialNetworkContact() {
        return SocialNetworkContact.builder();
    }

    static API.Match.Pattern0<EmailContact> $EmailContact() {
        return API.Match.Pattern0.of(EmailContact.class);
    }
     /**
      * Match(...).option yields Some(contact) when the single case matches and None otherwise.
      * unlift turns that Option-returning function into a PartialFunction whose isDefinedAt is
      * true only for EmailContact values. The constant is implicitly public static final.
      */
     PartialFunction<Contact, EmailContact> isEmailContact =
             PartialFunction.unlift(contact ->
                     API.Match(contact).option(
                     API.Case($EmailContact(), Function.identity())
             )
     );


    /**
     * Matches PhoneNumberContact instances the same way $EmailContact matches emails.
     */
    static API.Match.Pattern0<PhoneNumberContact> $PhoneNumberContact() {
        return API.Match.Pattern0.of(PhoneNumberContact.class);
    }
    /**
     * Defined only for PhoneNumberContact, built the same way as isEmailContact.
     */
    PartialFunction<Contact, PhoneNumberContact> isPhoneNumberContact =
            PartialFunction.unlift(contact ->
                    API.Match(contact).option(
                            API.Case($PhoneNumberContact(), Function.identity())
                    )
            );

    /**
     * Matches AddressContact instances, as the other patterns do.
     */
    static API.Match.Pattern0<AddressContact> $AddressContact() {
        return API.Match.Pattern0.of(AddressContact.class);
    }
    /**
     * Defined only for AddressContact, and returns it unchanged when applied.
     */
    PartialFunction<Contact, AddressContact> isAddressContact =
            PartialFunction.unlift(contact ->
                    API.Match(contact).option(
                            API.Case($AddressContact(), Function.identity())
                    )
            );

    /**
     * Matches SocialNetworkContact instances.
     */
    static API.Match.Pattern0<SocialNetworkContact> $SocialNetworkContact() {
        return API.Match.Pattern0.of(SocialNetworkContact.class);
    }
    /**
     * Defined only for SocialNetworkContact, built like the other three partial functions.
     */
    PartialFunction<Contact, SocialNetworkContact> isSocialNetwork =
            PartialFunction.unlift(contact ->
                    API.Match(contact).option(
                            API.Case($SocialNetworkContact(), Function.identity())
                    )
            );
    @Value
    @NonFinal
    @Builder(toBuilder = true)
    @FieldNameConstants
    @DependentStaticLists(
        clazz = EmailContact.class
    )
    class EmailContact implements Contact {
        /**
         * The email must be non-null, at most 80 characters, and match Rules.EMAIL_PATTERN. The
         * messages are keys, not display text.
         */
        @NotNull(message = "error.not.null")
        @Size(max = 80, message = "error.size.max.exceeded")
        @Pattern(regexp = Rules.EMAIL_PATTERN, message = "error.pattern.invalid")
        public String email;
        public Option<Boolean> preferredContact;
        public Option<LocalDateTime> startOfUseDate;
        public Option<LocalDateTime> endOfuseDate;
        public Option<String> endOfuseReason;
        public Option<String> notes;
        /**
         * The constraint annotates the contained String, so the static list "contact-email-usage"
         * applies to the usage value itself.
         */
        public Option<@StaticListValid(name = "contact-email-usage") String> usage;

        /**
         * Parameter order must match field order, because the Lombok builder calls this
         * constructor positionally. email is stored as given, and its null check is left to
         * validation.
         */
        public EmailContact(String email, Option<Boolean> preferredContact, Option<LocalDateTime> startOfUseDate, Option<LocalDateTime> endOfuseDate, Option<String> endOfuseReason, Option<String> notes, Option<String> usage) {
            this.email = email;
            this.preferredContact = Options.ensureOption(preferredContact);
            this.startOfUseDate = Options.ensureOption(startOfUseDate);
            this.endOfuseDate = Options.ensureOption(endOfuseDate);
            this.endOfuseReason = Options.ensureOption(endOfuseReason);
            this.notes = Options.ensureOption(notes);
            this.usage = Options.ensureOption(usage);
        }

        /**
         * Each constant must equal its field's name exactly, so renaming a field means updating
         * its constant here.
         */
        public static final class Fields {
            public static final String email = "email";
            public static final String preferredContact = "preferredContact";
            public static final String startOfUseDate = "startOfUseDate";
            public static final String endOfuseDate = "endOfuseDate";
            public static final String endOfuseReason = "endOfuseReason";
            public static final String notes = "notes";
            public static final String usage= "usage";
        }
    }



    /**
     * Same shape as EmailContact, with phoneNumber as the required value.
     */
    @Value
    @NonFinal
    @FieldNameConstants
    @Builder(toBuilder = true)
    @DependentStaticLists(
        clazz = PhoneNumberContact.class
    )
    class PhoneNumberContact implements Contact {
        /**
         * Unlike email, the phone number has no length limit. Only non-null and
         * Rules.PHONE_NUMBER_PATTERN are enforced.
         */
        @NotNull(message = "error.not.null")
        @Pattern(regexp = Rules.PHONE_NUMBER_PATTERN, message = "error.pattern.invalid")
        public String phoneNumber;
        public Option<Boolean> preferredContact;
        public Option<LocalDateTime> startOfUseDate;
        public Option<LocalDateTime> endOfuseDate;
        public Option<String> endOfuseReason;
        public Option<String> notes;
        public Option<@StaticListValid(name = "contact-phone-usage") String> usage;

        /**
         * Stores phoneNumber unchanged and passes the six optional fields through ensureOption, as
         * EmailContact does.
         */
        public PhoneNumberContact(String phoneNumber, Option<Boolean> preferredContact, Option<LocalDateTime> startOfUseDate, Option<LocalDateTime> endOfuseDate, Option<String> endOfuseReason, Option<String> notes, Option<String> usage) {
            this.phoneNumber = phoneNumber;
            this.preferredContact = Options.ensureOption(preferredContact);
            this.startOfUseDate = Options.ensureOption(startOfUseDate);
            this.endOfuseDate = Options.ensureOption(endOfuseDate);
            this.endOfuseReason = Options.ensureOption(endOfuseReason);
            this.notes = Options.ensureOption(notes);
            this.usage = Options.ensureOption(usage);
        }


        /**
         * Mirrors the field names of PhoneNumberContact, one constant per field.
         */
        public static final class Fields {
            public static final String phoneNumber = "phoneNumber";
            public static final String preferredContact = "preferredContact";
            public static final String startOfUseDate = "startOfUseDate";
            public static final String endOfuseDate = "endOfuseDate";
            public static final String endOfuseReason = "endOfuseReason";
            public static final String notes = "notes";
            public static final String usage= "usage";
        }
    }

    /**
     * The only contact type that also carries qualification codes and external identifiers.
     */
    @Value
    @NonFinal
    @Builder(toBuilder = true)
    @FieldNameConstants
    @DependentStaticLists(
        clazz = AddressContact.class
    )
    class AddressContact implements Contact {
        @NotNull(message = "error.not.null")
        @Valid
        public Address address;
        public Option<Boolean> preferredContact;
        public Option<LocalDateTime> startOfUseDate;
        public Option<LocalDateTime> endOfuseDate;
        public Option<String> endOfuseReason;
        public Option<String> notes;
        public Option<@StaticListValid(name = "contact-address-usage") String> usage;
        /**
         * Each qualification string is checked against the static list
         * "contact-address-qualification".
         */
        public List<@StaticListValid(name = "contact-address-qualification") String> qualification;
        public List<ExternalId> externalIds;

        /**
         * Both Lists go through Lists.ensureNotNull, while the Options go through ensureOption.
         */
        public AddressContact(Address address, Option<Boolean> preferredContact, Option<LocalDateTime> startOfUseDate, Option<LocalDateTime> endOfuseDate, Option<String> endOfuseReason, Option<String> notes, Option<String> usage,List<String> qualification, List<ExternalId> externalIds) {
            this.address = address;
            this.preferredContact = Options.ensureOption(preferredContact);
            this.startOfUseDate = Options.ensureOption(startOfUseDate);
            this.endOfuseDate = Options.ensureOption(endOfuseDate);
            this.endOfuseReason = Options.ensureOption(endOfuseReason);
            this.notes = Options.ensureOption(notes);
            this.usage = Options.ensureOption(usage);
            this.qualification = Lists.ensureNotNull(qualification);
            this.externalIds = Lists.ensureNotNull(externalIds);
        }


        /**
         * Has nine constants, including qualification and externalIds, matching the nine fields.
         */
        public static final class Fields {
            public static final String address = "address";
            public static final String preferredContact = "preferredContact";
            public static final String startOfUseDate = "startOfUseDate";
            public static final String endOfuseDate = "endOfuseDate";
            public static final String endOfuseReason = "endOfuseReason";
            public static final String notes = "notes";
            public static final String usage = "usage";
            public static final String qualification = "qualification";
            public static final String externalIds = "externalIds";
        }
    }

    /**
     * Carries only an identifier, a network code and an optional link. It has no preferred flag,
     * usage period or notes.
     */
    @Value
    @NonFinal
    @FieldNameConstants
    @Builder(toBuilder = true)
    @DependentStaticLists(
        clazz = SocialNetworkContact.class
    )
    class SocialNetworkContact implements Contact {
        @NotBlank(message = "error.not.blank")
        public String id;
        /**
         * socialNetwork must be non-null and belong to the "social-network" static list.
         */
        @StaticListValid(name = "social-network")
        @NotNull(message = "error.not.null")
        public String socialNetwork;
        /**
         * When present, the link must be a well-formed URL. An empty Option is not checked.
         */
        public Option<@URL(message = "error.pattern.invalid") String> link;

        /**
         * Only link goes through ensureOption. id and socialNetwork are stored as given.
         */
        public SocialNetworkContact(String id, String socialNetwork, Option<String> link) {
            this.id = id;
            this.socialNetwork = socialNetwork;
            this.link = Options.ensureOption(link);
        }

        /**
         * Three constants, one for each field of SocialNetworkContact.
         */
        public static final class Fields {
            public static final String id = "id";
            public static final String socialNetwork= "socialNetwork";
            public static final String link = "link";
        }
    }

}
