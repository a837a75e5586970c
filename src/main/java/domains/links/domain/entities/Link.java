/*
 * Holds the immutable state variants of a link in an event-sourced model, each a `Link` that
 * `State` from fr.maif.eventsourcing can carry. All seven nested classes share the same skeleton:
 * an id, a sequence number, a creation date, an optional deletion date and external ids, plus
 * fields of their own. Constructors replace null inputs with defaults, and `withId` and
 * `withSequenceNum` copy through the Lombok builder rather than mutate. Bean Validation
 * annotations check the fields only when a validator is run, not at construction. The static
 * `$...` pattern factories together with `matchLink` let callers narrow a `Link` to one subtype.
 */
package domains.links.domain.entities;

import domains.shared.domain.entities.ExternalId;
import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import fr.maif.eventsourcing.State;

import io.vavr.API;
import io.vavr.PartialFunction;
import io.vavr.collection.List;
import io.vavr.control.Option;

import java.time.LocalDateTime;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import libs.vavr.Lists;
import libs.vavr.Options;

import static io.vavr.API.Case;
import static io.vavr.API.Match;

/**
 * Subtypes implement `id`, `withId` and `externalIds` from here and `withSequenceNum` from
 * `State`, each by reading a field or copying itself through `toBuilder`.
 */
public interface Link extends State<Link> {

    /**
     * Lombok's generated equals and hashCode cover every instance field, so two links that differ
     * only in `sequenceNum` or `createdAt` are not equal.
     */
    @DependentStaticLists(clazz = Link.LegalEntityToLegalEntityLink.class)
    @lombok.Getter
    @lombok.ToString
    @lombok.EqualsAndHashCode
    public static class LegalEntityToLegalEntityLink implements Link {
        public final String id;
        public final Long sequenceNum;

        @NotNull(message = "error.not.null")
        public final String legalEntityId;

        @NotNull(message = "error.not.null")
        public final String childLegalEntityId;

        /**
         * The constructor accepts any string here; membership in the "link-nature-entity-entity"
         * static list is checked only when Bean Validation runs on the instance.
         */
        @NotNull(message = "error.not.null")
        @StaticListValid(name = "link-nature-entity-entity")
        public final String linkNature;

        @NotNull(message = "error.not.null")
        public final LocalDateTime createdAt;

        @NotNull(message = "error.not.null")
        public final Option<LocalDateTime> deletedAt;

        public final List<ExternalId> externalIds;

        /**
         * `toBuilder = true` lets the `with...` methods start from a builder already holding every
         * current field, so a copy changes only the field they set.
         */
        @lombok.Builder(toBuilder = true)
        public LegalEntityToLegalEntityLink(String id, Long sequenceNum, String legalEntityId, String childLegalEntityId, String linkNature, LocalDateTime createdAt, Option<LocalDateTime> deletedAt, List<ExternalId> externalIds) {
            this.id = id;
            this.sequenceNum = sequenceNum;
            this.legalEntityId = legalEntityId;
            this.childLegalEntityId = childLegalEntityId;
            this.linkNature = linkNature;
            // The clock is read only when no date is given; a copy made through `toBuilder`
            // carries the old `createdAt`, so a link created at time T still has T after
            // `withId("x")`.
            this.createdAt = createdAt == null ? LocalDateTime.now() : createdAt;
            this.deletedAt = Options.ensureOption(deletedAt);
            this.externalIds = Lists.ensureNotNull(externalIds);
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public Link withId(String id) {
            // Returns a new instance and leaves this one unchanged; `deletedAt`, `externalIds` and
            // the other fields are carried over as they are.
            return toBuilder().id(id).build();
        }

        @Override
        public List<ExternalId> externalIds() {
            return externalIds;
        }

        public Long sequenceNum() {
            return sequenceNum;
        }

        @Override
        public Link withSequenceNum(Long sequenceNum) {
            return toBuilder().sequenceNum(sequenceNum).build();
        }
    }

    /**
     * Same skeleton as the entity-to-entity link, plus a `main` flag and a list of qualifications.
     */
    @DependentStaticLists(clazz = Link.LegalEntityToPersonLink.class)
    @lombok.Getter
    @lombok.ToString
    @lombok.EqualsAndHashCode
    public static class LegalEntityToPersonLink implements Link {
        public final String id;
        public final Long sequenceNum;

        @NotNull(message = "error.not.null")
        public final String legalEntityId;

        @NotNull(message = "error.not.null")
        public final String personId;

        @NotNull(message = "error.not.null")
        @StaticListValid(name = "link-nature-entity-person")
        public final String linkNature;

        @NotNull(message = "error.not.null")
        public final LocalDateTime createdAt;

        @NotNull(message = "error.not.null")
        public final Option<LocalDateTime> deletedAt;

        @NotNull(message = "error.not.null")
        public final Boolean main;

        public final List<ExternalId> externalIds;

        /**
         * The constraint sits on the type argument, so Bean Validation checks each element against
         * the "link-qualification-entity-person" list; an empty list passes.
         */
        public final List<@StaticListValid(name = "link-qualification-entity-person") String> qualifications;

        @lombok.Builder(toBuilder = true)
        public LegalEntityToPersonLink(String id, Long sequenceNum, String legalEntityId, String personId, String linkNature, LocalDateTime createdAt, Option<LocalDateTime> deletedAt, Boolean main, List<ExternalId> externalIds, List<String> qualifications) {
            this.id = id;
            this.sequenceNum = sequenceNum;
            this.legalEntityId = legalEntityId;
            this.personId = personId;
            this.linkNature = linkNature;
            this.createdAt = createdAt == null ? LocalDateTime.now() : createdAt;
            this.deletedAt = Options.ensureOption(deletedAt);
            // `requireNonNullElse` keeps a given TRUE or FALSE and substitutes FALSE only for
            // null.
            this.main = Objects.requireNonNullElse(main, Boolean.FALSE);
            this.externalIds = Lists.ensureNotNull(externalIds);
            this.qualifications = Lists.ensureNotNull(qualifications);
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public Link withId(String id) {
            return toBuilder().id(id).build();
        }

        @Override
        public List<ExternalId> externalIds() {
            return externalIds;
        }

        public Long sequenceNum() {
            return sequenceNum;
        }

        @Override
        public Link withSequenceNum(Long sequenceNum) {
            return toBuilder().sequenceNum(sequenceNum).build();
        }
    }

    /**
     * Has no nature field, unlike the other entity links, so validation here covers only the two
     * ids and the dates.
     */
    @DependentStaticLists(clazz = Link.LegalEntityToPersonLegalRepresentativeLink.class)
    @lombok.Getter
    @lombok.ToString
    @lombok.EqualsAndHashCode
    public static class LegalEntityToPersonLegalRepresentativeLink implements Link {
        public final String id;
        public final Long sequenceNum;

        @NotNull(message = "error.not.null")
        public final String legalEntityId;

        @NotNull(message = "error.not.null")
        public final String legalRepresentativePersonId;

        @NotNull(message = "error.not.null")
        public final LocalDateTime createdAt;

        @NotNull(message = "error.not.null")
        public final Option<LocalDateTime> deletedAt;

        public final List<ExternalId> externalIds;

        @lombok.Builder(toBuilder = true)
        public LegalEntityToPersonLegalRepresentativeLink(String id, Long sequenceNum, String legalEntityId, String legalRepresentativePersonId, LocalDateTime createdAt, Option<LocalDateTime> deletedAt, List<ExternalId> externalIds) {
            this.id = id;
            this.sequenceNum = sequenceNum;
            this.legalEntityId = legalEntityId;
            this.legalRepresentativePersonId = legalRepresentativePersonId;
            this.createdAt = createdAt == null ? LocalDateTime.now() : createdAt;
            this.deletedAt = Options.ensureOption(deletedAt);
            this.externalIds = Lists.ensureNotNull(externalIds);
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public Link withId(String id) {
            return toBuilder().id(id).build();
        }

        @Override
        public List<ExternalId> externalIds() {
            return externalIds;
        }

        public Long sequenceNum() {
            return sequenceNum;
        }

        @Override
        public Link withSequenceNum(Long sequenceNum) {
            return toBuilder().sequenceNum(sequenceNum).build();
        }
    }

    @DependentStaticLists(clazz = Link.LegalEntityToJudicialRepresentativeLink.class)
    @lombok.Getter
    @lombok.ToString
    @lombok.EqualsAndHashCode
    public static class LegalEntityToJudicialRepresentativeLink implements Link {
        public final String id;
        public final Long sequenceNum;

        @NotNull(message = "error.not.null")
        public final String legalEntityId;

        @NotNull(message = "error.not.null")
        public final String judicialRepresentativeEntityId;

        /**
         * Checked against the "legal-proceeding" static list, not a link-nature list.
         */
        @NotNull(message = "error.not.null")
        @StaticListValid(name = "legal-proceeding")
        public final String representationNature;

        @NotNull(message = "error.not.null")
        public final LocalDateTime createdAt;

        @NotNull(message = "error.not.null")
        public final Option<LocalDateTime> deletedAt;

        public final List<ExternalId> externalIds;

        @lombok.Builder(toBuilder = true)
        public LegalEntityToJudicialRepresentativeLink(String id, Long sequenceNum, String legalEntityId, String judicialRepresentativeEntityId, String representationNature, LocalDateTime createdAt, Option<LocalDateTime> deletedAt, List<ExternalId> externalIds) {
            this.id = id;
            this.sequenceNum = sequenceNum;
            this.legalEntityId = legalEntityId;
            this.judicialRepresentativeEntityId = judicialRepresentativeEntityId;
            this.representationNature = representationNature;
            this.createdAt = createdAt == null ? LocalDateTime.now() : createdAt;
            this.deletedAt = Options.ensureOption(deletedAt);
            this.externalIds = Lists.ensureNotNull(externalIds);
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public Link withId(String id) {
            return toBuilder().id(id).build();
        }

        @Override
        public List<ExternalId> externalIds() {
            return externalIds;
        }

        public Long sequenceNum() {
            return sequenceNum;
        }

        @Override
        public Link withSequenceNum(Long sequenceNum) {
            return toBuilder().sequenceNum(sequenceNum).build();
        }
    }

    /**
     * Links two ids named only `from` and `to`; nothing here fixes what kind of record either end
     * refers to.
     */
    @DependentStaticLists(clazz = Link.InheritageLink.class)
    @lombok.Getter
    @lombok.ToString
    @lombok.EqualsAndHashCode
    public static class InheritageLink implements Link {
        public final String id;
        public final Long sequenceNum;

        @NotNull(message = "error.not.null")
        public final String from;

        @NotNull(message = "error.not.null")
        public final String to;

        @NotNull(message = "error.not.null")
        public final LocalDateTime createdAt;

        @NotNull(message = "error.not.null")
        public final Option<LocalDateTime> deletedAt;

        public final List<ExternalId> externalIds;

        @lombok.Builder(toBuilder = true)
        public InheritageLink(String id, Long sequenceNum, String from, String to, LocalDateTime createdAt, Option<LocalDateTime> deletedAt, List<ExternalId> externalIds) {
            this.id = id;
            this.sequenceNum = sequenceNum;
            this.from = from;
            this.to = to;
            this.createdAt = createdAt == null ? LocalDateTime.now() : createdAt;
            this.deletedAt = Options.ensureOption(deletedAt);
            this.externalIds = Lists.ensureNotNull(externalIds);
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public Link withId(String id) {
            return toBuilder().id(id).build();
        }

        @Override
        public List<ExternalId> externalIds() {
            return externalIds;
        }

        public Long sequenceNum() {
            return sequenceNum;
        }

        @Override
        public Link withSequenceNum(Long sequenceNum) {
            return toBuilder().sequenceNum(sequenceNum).build();
        }
    }

    @DependentStaticLists(clazz = Link.GuardianShipLink.class)
    @lombok.Getter
    @lombok.ToString
    @lombok.EqualsAndHashCode
    public static class GuardianShipLink implements Link {
        public final String id;
        public final Long sequenceNum;

        @NotNull(message = "error.not.null")
        @Valid
        public final Guardian guardian;

        @NotNull(message = "error.not.null")
        public final String personUnderGuardianShipId; // person under guardianShip

        public final LocalDateTime createdAt;

        @NotNull(message = "error.not.null")
        public final Option<LocalDateTime> deletedAt;

        public final List<ExternalId> externalIds;

        @lombok.Builder(toBuilder = true)
        public GuardianShipLink(String id, Long sequenceNum, Guardian guardian, String personUnderGuardianShipId, LocalDateTime createdAt, Option<LocalDateTime> deletedAt, List<ExternalId> externalIds) {
            this.id = id;
            this.sequenceNum = sequenceNum;
            this.guardian = guardian;
            this.personUnderGuardianShipId = personUnderGuardianShipId;
            this.createdAt = createdAt == null ? LocalDateTime.now() : createdAt;
            this.deletedAt = Options.ensureOption(deletedAt);
            this.externalIds = Lists.ensureNotNull(externalIds);
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public Link withId(String id) {
            return toBuilder().id(id).build();
        }

        @Override
        public List<ExternalId> externalIds() {
            return externalIds;
        }

        public Long sequenceNum() {
            return sequenceNum;
        }

        @Override
        public Link withSequenceNum(Long sequenceNum) {
            return toBuilder().sequenceNum(sequenceNum).build();
        }
    }

    /**
     * Same fields and behaviour as `GuardianShipLink`; only the class and the id field name tell
     * them apart, and `matchLink` separates them by class alone.
     */
    @DependentStaticLists(clazz = Link.TrusteeShipLink.class)
    @lombok.Getter
    @lombok.ToString
    @lombok.EqualsAndHashCode
    public static class TrusteeShipLink implements Link {
        public final String id;
        public final Long sequenceNum;

        @NotNull(message = "error.not.null")
        @Valid
        public final Guardian guardian;

        @NotNull(message = "error.not.null")
        public final String personUnderTrusteeShipId; // person under trusteeShip

        public final LocalDateTime createdAt;

        @NotNull(message = "error.not.null")
        public final Option<LocalDateTime> deletedAt;

        public final List<ExternalId> externalIds;

        @lombok.Builder(toBuilder = true)
        public TrusteeShipLink(String id, Long sequenceNum, Guardian guardian, String personUnderTrusteeShipId, LocalDateTime createdAt, Option<LocalDateTime> deletedAt, List<ExternalId> externalIds) {
            this.id = id;
            this.sequenceNum = sequenceNum;
            this.guardian = guardian;
            this.personUnderTrusteeShipId = personUnderTrusteeShipId;
            this.createdAt = createdAt == null ? LocalDateTime.now() : createdAt;
            this.deletedAt = Options.ensureOption(deletedAt);
            this.externalIds = Lists.ensureNotNull(externalIds);
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public Link withId(String id) {
            return toBuilder().id(id).build();
        }

        @Override
        public List<ExternalId> externalIds() {
            return externalIds;
        }

        public Long sequenceNum() {
            return sequenceNum;
        }

        @Override
        public Link withSequenceNum(Long sequenceNum) {
            return toBuilder().sequenceNum(sequenceNum).build();
        }
    }


    public String id();

    /**
     * Implementations return a copy rather than changing the receiver, so callers must use the
     * returned value.
     */
    public Link withId(String newId);

    public List<ExternalId> externalIds();

    /**
     * Returns the id of the first entry, in list order, whose system equals the argument ignoring
     * case, for example "ABC" matches an entry stored as "abc"; it returns none when no entry
     * matches or when the argument is null, because `equalsIgnoreCase(null)` is false.
     */
    default Option<String> getExternalId(String system) {
        return externalIds().find(id -> id.system.equalsIgnoreCase(system)).map(id -> id.id);
    }

    /**
     * `Pattern0.of` with a class matches any value that is an instance of that class and passes it
     * through unchanged; it is meant to be fed to `matchLink`.
     */
    public static API.Match.Pattern0<LegalEntityToLegalEntityLink> $LegalEntityToLegalEntityLink() {
        return API.Match.Pattern0.of(LegalEntityToLegalEntityLink.class);
    }

    /**
     * `Match(link).option` yields Some(link cast to T) when the pattern matches and none
     * otherwise; `unlift` turns that into a `PartialFunction` defined only on matching links, so
     * `links.collect(matchLink($GuardianShipLink()))` keeps just the guardianship links, already
     * typed.
     */
    public static <T extends Link> PartialFunction<Link, T> matchLink(API.Match.Pattern0<T> pattern) {
        return PartialFunction.unlift(link -> Match(link).option(
                Case(pattern, type -> type)
        ));
    }

    /**
     * Same instance-of pattern for `LegalEntityToPersonLink`, for use with `matchLink` or in a
     * Vavr `Match`.
     */
    public static API.Match.Pattern0<LegalEntityToPersonLink> $LegalEntityToPersonLink() {
        return API.Match.Pattern0.of(LegalEntityToPersonLink.class);
    }

    public static API.Match.Pattern0<LegalEntityToJudicialRepresentativeLink> $LegalEntityToJudicialRepresentativeLink() {
        return API.Match.Pattern0.of(LegalEntityToJudicialRepresentativeLink.class);
    }

    public static API.Match.Pattern0<LegalEntityToPersonLegalRepresentativeLink> $LegalEntityToPersonLegalRepresentativeLink() {
        return API.Match.Pattern0.of(LegalEntityToPersonLegalRepresentativeLink.class);
    }

    /**
     * Instance-of pattern for `InheritageLink`; as with the other factories, a subclass instance
     * would match too.
     */
    public static API.Match.Pattern0<InheritageLink> $InheritageLink() {
        return API.Match.Pattern0.of(InheritageLink.class);
    }

    public static API.Match.Pattern0<GuardianShipLink> $GuardianShipLink() {
        return API.Match.Pattern0.of(GuardianShipLink.class);
    }

    /**
     * Instance-of pattern for `TrusteeShipLink`; it does not match `GuardianShipLink` even though
     * both classes share the same fields.
     */
    public static API.Match.Pattern0<TrusteeShipLink> $TrusteeShipLink() {
        return API.Match.Pattern0.of(TrusteeShipLink.class);
    }

}
