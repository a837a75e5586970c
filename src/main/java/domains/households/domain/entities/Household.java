/*
 * Immutable household state for the event-sourcing State contract. Lombok's builder, toBuilder and
 * the HouseholdLens setters all end in the one explicit constructor, so its normalisation always
 * runs: the id joins mergedIds and members are sorted by person id. withSequenceNum copies the
 * state with a new number.
 */
package domains.households.domain.entities;

import domains.shared.domain.entities.Contact;
import domains.shared.domain.entities.ExternalId;
import domains.staticlists.domain.entities.validation.DependentStaticLists;

import fr.maif.eventsourcing.State;

import io.vavr.API;
import io.vavr.collection.List;
import io.vavr.collection.Set;
import io.vavr.control.Option;

import java.time.LocalDateTime;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import libs.vavr.Dates;
import libs.vavr.Lists;
import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@DependentStaticLists(clazz = Household.class)
@Getter
@ToString
@Builder(toBuilder = true)
@EqualsAndHashCode
public class Household implements State<Household> {

    /**
     * Field names as string constants for code that refers to fields by name.
     */
    public static final class Fields {
        public static final String id = "id";
        public static final String sequenceNum = "sequenceNum";
        public static final String mergedIds = "mergedIds";
        public static final String createdAt = "createdAt";
        public static final String updatedAt = "updatedAt";
        public static final String name = "name";
        public static final String contacts = "contacts";
        public static final String members = "members";
        public static final String externalIds = "externalIds";
    }

    public final String id;
    public final Long sequenceNum;
    public final Set<String> mergedIds;
    @NotNull(message = "error.not.null")
    public final LocalDateTime createdAt;
    @NotNull(message = "error.not.null")
    public final LocalDateTime updatedAt;
    public final Option<String> name;
    public final List<@Valid Contact> contacts;
    public final List<@Valid Member> members;
    public final List<ExternalId> externalIds;

    public Long sequenceNum() {
        return sequenceNum;
    }

    @Override
    public Household withSequenceNum(Long sequenceNum) {
        // build reruns the constructor, so the id is re-added to mergedIds, which is a no-op in a
        // set, and the members are re-sorted.
        return toBuilder().sequenceNum(sequenceNum).build();
    }

    public Household(String id, Long sequenceNum, Set<String> mergedIds, LocalDateTime createdAt, LocalDateTime updatedAt, Option<String> name, List<Contact> contacts, List<Member> members, List<ExternalId> externalIds) {
        this.id = id;
        this.sequenceNum = sequenceNum;
        // The household's own id is always part of its merged ids
        this.mergedIds = Lists.ensureNotNull(mergedIds).addAll(id == null ? API.Set() : API.Set(id));
        this.createdAt = Dates.ensureNotNull(createdAt);
        this.updatedAt = Dates.ensureNotNull(updatedAt);
        this.name = Options.ensureOption(name);
        this.contacts = Lists.ensureNotNull(contacts);
        // Sorting makes equality independent of input order, since the generated equals compares
        // lists in order: members "b", "a" are stored as "a", "b".
        this.members = Lists.ensureNotNull(members).sortBy(Member::getPersonId);
        this.externalIds = Lists.ensureNotNull(externalIds);
    }

    public Option<String> getExternalId(String system) {
        // Systems match ignoring case, the first match wins, and no match gives an empty Option.
        return getExternalIds().find(id -> id.system.equalsIgnoreCase(system)).map(id -> id.id);
    }
}
