/*
 * Defines the events of an event-sourced person aggregate: five immutable classes, each reporting
 * its aggregate id through entityId() and its versioned Type through type(). Every Type constant
 * pairs one class with version 1, and each class's type() returns its own constant, so adding a
 * version means adding a constant and changing that type() method. Static factories build created
 * and deleted events. The $-prefixed patterns let Vavr Match pick a case by the event's concrete
 * class.
 */
package domains.persons.domain.events;

import com.fasterxml.jackson.databind.JsonNode;

import domains.persons.domain.entities.Person;

import fr.maif.eventsourcing.Event;
import fr.maif.eventsourcing.Type;

import io.vavr.API;
import io.vavr.collection.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.time.Clock;
import java.time.LocalDateTime;
import java.util.Objects;

public interface PersonEvent extends Event {

  /**
   * Returns the interface type, so callers handle the result as a plain PersonEvent; updated,
   * merged and purged events have no factory and are built through their constructors or builders.
   */
  static PersonEvent personCreated(String id, Person person) {
    return new PersonCreated(id, person);
  }


  static PersonEvent personDeleted(String id) {
    return new PersonDeleted(id);
  }
  /**
   * Version 1 descriptors; each event class's type() returns exactly one of these constants.
   */
  Type<PersonCreated> PersonCreatedV1 = Type.create(PersonCreated.class, 1L);
  Type<PersonUpdated> PersonUpdatedV1 = Type.create(PersonUpdated.class, 1L);
  Type<PersonDeleted> PersonDeletedV1 = Type.create(PersonDeleted.class, 1L);
  Type<PersonMerged> PersonMergedV1 = Type.create(PersonMerged.class, 1L);
  Type<PersonPurged> PersonPurgedV1 = Type.create(PersonPurged.class, 1L);

  // Patterns for Match API
  static API.Match.Pattern0<PersonCreated> $PersonCreated() {
    // Pattern0.of matches by class alone, so the case fires for any PersonCreated whatever its
    // field values.
    return API.Match.Pattern0.of(PersonCreated.class);
  }

  static API.Match.Pattern0<PersonUpdated> $PersonUpdated() {
    return API.Match.Pattern0.of(PersonUpdated.class);
  }

  static API.Match.Pattern0<PersonDeleted> $PersonDeleted() {
    return API.Match.Pattern0.of(PersonDeleted.class);
  }
  static API.Match.Pattern0<PersonMerged> $PersonMerged() {
    return API.Match.Pattern0.of(PersonMerged.class);
  }
  static API.Match.Pattern0<PersonPurged> $PersonPurged() {
    return API.Match.Pattern0.of(PersonPurged.class);
  }
  /**
   * The Lombok no-arg constructor with force=true sets both final fields to null and bypasses the
   * date default that the explicit constructor applies.
   */
  @ToString
  @EqualsAndHashCode
  @NoArgsConstructor(force = true)
  @Builder
  class PersonPurged implements PersonEvent {
    public final String id;
    public final LocalDateTime purgedDate;

    @Override
    public String entityId() {
      return id;
    }

    // Defaults the purge date to the current UTC time when none is given
    public PersonPurged(String id,LocalDateTime purgedDate) {
      this.id = id;
      this.purgedDate = Objects.requireNonNullElse(purgedDate,LocalDateTime.now(Clock.systemUTC()));
    }

    @Override
    public Type<PersonPurged> type() {
      return PersonPurgedV1;
    }
  }
  @ToString
  @EqualsAndHashCode
  @NoArgsConstructor(force = true)
  @Builder
  @AllArgsConstructor
  class PersonMerged implements PersonEvent {
    /**
     * The surviving person's id; entityId() returns it, so the merge is recorded against this
     * aggregate and not against any id in mergedIds.
     */
    public final String primaryId;
    public final Set<String> mergedIds;
    public final Person mergedPerson;
    public final JsonNode patch;


    @Override
    public String entityId() {
      return primaryId;
    }

    @Override
    public Type<PersonMerged> type() {
      return PersonMergedV1;
    }
  }
  @ToString
  @EqualsAndHashCode
  @NoArgsConstructor(force = true)
  @Builder
  @AllArgsConstructor
  class PersonCreated implements PersonEvent {

    public final String id;
    public final Person person;

    @Override
    public Type<PersonCreated> type() {
      return PersonCreatedV1;
    }

    @Override
    public String entityId() {
      return id;
    }
  }

  @ToString
  @EqualsAndHashCode
  @NoArgsConstructor(force = true)
  @Builder
  @AllArgsConstructor
  class PersonUpdated implements PersonEvent {

    public final String id;
    public final Person person;
    public final JsonNode patch;

    @Override
    public Type<PersonUpdated> type() {
      return PersonUpdatedV1;
    }

    @Override
    public String entityId() {
      return id;
    }
  }

  /**
   * Carries only the id, unlike the created and updated events, which also carry the Person.
   */
  @ToString
  @EqualsAndHashCode
  @NoArgsConstructor(force = true)
  @Builder
  @AllArgsConstructor
  class PersonDeleted implements PersonEvent {

    public final String id;

    @Override
    public Type<PersonDeleted> type() {
      return PersonDeletedV1;
    }

    @Override
    public String entityId() {
      return id;
    }
  }
}
