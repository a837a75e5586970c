/*
 * Holds the immutable state of a legal entity: identifiers, classification codes, budget figures,
 * contacts, links, observations and extra JSON data, with each field a vavr Option or collection.
 * It implements State from fr.maif.eventsourcing, so it carries a sequence number, and
 * withSequenceNum returns a changed copy rather than changing this object. Every value passes
 * through the constructor, including those built by the Lombok builder and toBuilder copies. The
 * constructor routes each input through the Options, Lists or Dates helpers, strips spaces from
 * SIRET and SIREN, and adds the entity's own id to mergedIds. Bean Validation annotations on the
 * Option and List type arguments check the stored values, and some of them check against named
 * static lists.
 */
package domains.legalentities.domain.entities;

import com.fasterxml.jackson.databind.node.ObjectNode;

import domains.shared.domain.entities.Actualization;
import domains.shared.domain.entities.Address;
import domains.shared.domain.entities.Contact;
import domains.shared.domain.entities.ExternalId;
import domains.shared.domain.entities.TradeLink;
import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import fr.maif.eventsourcing.State;

import io.vavr.API;
import io.vavr.collection.List;
import io.vavr.collection.Set;
import io.vavr.control.Option;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import libs.validation.ApeCode;
import libs.validation.RnaCode;
import libs.validation.Rules;
import libs.validation.SirenCode;
import libs.validation.SiretCode;
import libs.vavr.Dates;
import libs.vavr.Lists;
import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.hibernate.validator.constraints.LuhnCheck;

/**
 * With an explicit constructor present, Lombok's builder calls that constructor with arguments in
 * field declaration order, so a new field must take the same position in both the field list and
 * the parameter list.
 */
@Builder(toBuilder = true)
@DependentStaticLists(clazz = LegalEntity.class, dependentFields = {
    @DependentStaticLists.FieldDesc(path = "activity", clazz = Activity.class)
})
@ToString
@EqualsAndHashCode
@Getter
public class LegalEntity implements State<LegalEntity> {
    public final String id;
    public final Long sequenceNum;
    // Marked not null, and the constructor always sets it, adding the own id when there is one.
    @NotNull(message = "error.not.null")  public final Set<String> mergedIds;
    public final LocalDateTime createdAt;
    @NotNull(message = "error.not.null") public final LocalDateTime updatedAt;
    // Size is written with its full package name because the simple name Size refers to the domain
    // type of the size field further down.
    public final Option<@javax.validation.constraints.Size(max = 100, message = "error.size.max.exceeded") String> name;
    // The constraints apply to the stored value, which the constructor has already stripped of
    // spaces, so "123 456 789" is checked as "123456789".
    public final Option<@SiretCode @LuhnCheck(message = "error.siret.code.invalid") String> siret;
    public final Option<@SirenCode @LuhnCheck(message = "error.siren.code.invalid")  String> siren;
    public final Option<@RnaCode String> rna;
    public final Option<@javax.validation.constraints.Size(max = 100, message = "error.size.max.exceeded") String> initials;
    public final Option<String> intraCommunityVATNumber;
    public final Option<@Valid Activity> activity;
    public final Option<@StaticListValid( name = "reporting-organization")  String> reportingOrganization;
    public final Option<@ApeCode String> ape;
    public final Option<@StaticListValid( name = "nature")  String> nature;
    public final Option<Size> size;
    public final Option<@StaticListValid( name = "legal-proceeding") String> legalProceeding;
    public final Option<BigDecimal> annualBudget;
    public final Option<@Pattern(regexp = Rules.WEBSITE_URL_PATTERN, message = "error.pattern.invalid") String> website;
    public final Option<@StaticListValid( name = "employment-size-range") String> employmentSizeRange;
    public final Option<@StaticListValid( name = "budget-size-range") String> budgetSizeRange;
    public final Option<@StaticListValid( name = "contract-typology") String> contractTypology;
    public final List<@Valid Contact> contacts;
    public final Option<@Valid KnowledgeData> knowledgeData;
    public final List<@Valid TradeLink> tradeLinks;
    public final List<@Valid Observation> observations;
    public final List<@Valid ProductToTheCompetingCompany> productsToTheCompetingCompany;
    public final List<@Valid ExternalId> externalIds;
    public final Option<ObjectNode> additionalDatas;
    public final Option<@Valid Actualization> actualization;
    public final Option<Boolean> frameworkAgreement;

    // The parameter order must match the field order for the builder to pass each value to the
    // right parameter.
    public LegalEntity(
        String id,
        Long sequenceNum,
        Set<String> mergedIds,
        LocalDateTime createdAt,
        LocalDateTime updatedAt,
        Option<String> name,
        Option<String> siret,
        Option<String> siren,
        Option<@RnaCode String> rna,
        Option<String> initials,
        Option<String> intraCommunityVATNumber,
        Option<Activity> activity,
        Option<String> reportingOrganization,
        Option<String> ape,
        Option<String> nature,
        Option<Size> size,
        Option<String> legalProceeding,
        Option<BigDecimal> annualBudget,
        Option<String> website,
        Option<String> employmentSizeRange,
        Option<String> budgetSizeRange,
        Option<String> contractTypology,
        List<Contact> contacts,
        Option<KnowledgeData> knowledgeData,
        List<TradeLink> tradeLinks,
        List<Observation> observations,
        List<ProductToTheCompetingCompany> productsToTheCompetingCompany,
        List<ExternalId> externalIds,
        Option<ObjectNode> additionalDatas,
        Option<Actualization> actualization,
        Option<Boolean> frameworkAgreement
    ) {
        this.id = id;
        this.sequenceNum = sequenceNum;
        this.rna = Options.ensureOption(rna);
        this.actualization = Options.ensureOption(actualization);
        // the entity's own id is always part of its merged ids
        this.mergedIds = Lists.ensureNotNull(mergedIds).addAll(id == null ? API.Set() : API.Set(id));
        this.createdAt = Dates.ensureNotNull(createdAt);
        this.updatedAt = Dates.ensureNotNull(updatedAt);
        this.name = Options.ensureOption(name);
        // replaceAll removes only plain spaces, not tabs or other whitespace. A missing value
        // stays empty, because map leaves an empty Option unchanged.
        this.siret = Options.ensureOption(siret).map(s -> s.replaceAll(" ", ""));
        this.siren = Options.ensureOption(siren).map(s -> s.replaceAll(" ", ""));
        this.initials = Options.ensureOption(initials);
        this.intraCommunityVATNumber = Options.ensureOption(intraCommunityVATNumber);
        this.activity = Options.ensureOption(activity);
        this.reportingOrganization = Options.ensureOption(reportingOrganization);
        this.ape = Options.ensureOption(ape);
        this.nature = Options.ensureOption(nature);
        this.size = Options.ensureOption(size);
        this.legalProceeding = Options.ensureOption(legalProceeding);
        this.annualBudget = Options.ensureOption(annualBudget);
        this.website = Options.ensureOption(website);
        this.employmentSizeRange = Options.ensureOption(employmentSizeRange);
        this.budgetSizeRange = Options.ensureOption(budgetSizeRange);
        this.contractTypology = Options.ensureOption(contractTypology);
        this.contacts = Lists.ensureNotNull(contacts);
        this.knowledgeData = Options.ensureOption(knowledgeData);
        this.tradeLinks = Lists.ensureNotNull(tradeLinks);
        this.observations = Lists.ensureNotNull(observations);
        this.productsToTheCompetingCompany = Lists.ensureNotNull(productsToTheCompetingCompany);
        this.externalIds = Lists.ensureNotNull(externalIds);
        this.additionalDatas = Options.ensureOption(additionalDatas);
        this.frameworkAgreement = Options.ensureOption(frameworkAgreement);
    }

    // Record-style accessor that sits next to the Lombok getter getSequenceNum and returns the
    // same field.
    public Long sequenceNum(){
        return sequenceNum;
    }

    // The copy runs through the constructor again, which does no harm. Adding the id to mergedIds
    // a second time leaves the set unchanged, and the SIRET and SIREN values already have no
    // spaces.
    @Override
    public LegalEntity withSequenceNum(Long sequenceNum) {
        return this.toBuilder().sequenceNum(sequenceNum).build();
    }

    // Keeps only address contacts whose address is a French address, in list order, and casts each
    // to that address. Contacts of other kinds and non-French addresses are dropped. The result is
    // an empty list when none match.
    public List<Address.FrenchAddress> frenchAddresses(){
        return contacts.filter(contact -> contact instanceof Contact.AddressContact && ((Contact.AddressContact)contact).address instanceof Address.FrenchAddress)
                .map(contact -> (Address.FrenchAddress)((Contact.AddressContact)contact).address);
    }

    // vavr's collect keeps only the contacts for which the partial function is defined and maps
    // each one through it, so the result holds email contacts only.
    public List<Contact.EmailContact> getEmailContacts(){
        return contacts.collect(Contact.isEmailContact);
    }

    // Works like getEmailContacts, using the partial function for social network contacts.
    public List<Contact.SocialNetworkContact> socialNetworkContacts(){
        return contacts.collect(Contact.isSocialNetwork);
    }

    // The system name is compared ignoring case, so "SAP" and "sap" match the same entry. The
    // first matching external id in list order wins. When no entry matches, or system is null
    // (equalsIgnoreCase returns false for null), the result is None.
    public Option<String> getExternalId(String system) {
        return this.getExternalIds()
                .find(id -> id.system.equalsIgnoreCase(system))
                .map(id -> id.id);
    }

    // String constants that spell each field name, for code that refers to fields by name. Nothing
    // ties them to the fields at compile time, so renaming a field means changing its constant by
    // hand.
    public static final class Fields {
        public static final String id = "id";
        public static final String sequenceNum = "sequenceNum";
        public static final String mergedIds = "mergedIds";
        public static final String createdAt = "createdAt";
        public static final String updatedAt = "updatedAt";
        public static final String name = "name";
        public static final String siret = "siret";
        public static final String siren = "siren";
        public static final String rna = "rna";
        public static final String initials = "initials";
        public static final String intraCommunityVATNumber = "intraCommunityVATNumber";
        public static final String activity = "activity";
        public static final String reportingOrganization = "reportingOrganization";
        public static final String ape = "ape";
        public static final String nature = "nature";
        public static final String size = "size";
        public static final String legalProceeding = "legalProceeding";
        public static final String annualBudget = "annualBudget";
        public static final String website = "website";
        public static final String employmentSizeRange = "employmentSizeRange";
        public static final String budgetSizeRange = "budgetSizeRange";
        public static final String contractTypology = "contractTypology";
        public static final String contacts = "contacts";
        public static final String knowledgeData = "knowledgeData";
        public static final String tradeLinks = "tradeLinks";
        public static final String observations = "observations";
        public static final String productsToTheCompetingCompany = "productsToTheCompetingCompany";
        public static final String externalIds = "externalIds";
        public static final String additionalDatas = "additionalDatas";
        public static final String actualization = "actualization";
        public static final String frameworkAgreement = "frameworkAgreement";
    }
}
