/*
 * Defines the household event family for the event-sourcing library. Each event class reports its
 * Type constant, registered at version 1, and the id of the household it concerns. Static $
 * methods supply vavr Match patterns for each event class. Factory methods build created, updated
 * and deleted events and return them typed as HouseholdEvent.
 */
package domains.households.domain.events;

import com.fasterxml.jackson.databind.JsonNode;

import domains.households.domain.entities.Household;

import fr.maif.eventsourcing.Event;
import fr.maif.eventsourcing.Type;

import io.vavr.API;
import io.vavr.collection.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

public interface HouseholdEvent extends Event {
    /**
     * Each Type pairs an event class with version 1L. Every event's type() returns its matching
     * constant.
     */
    Type<HouseholdCreated> HouseholdCreatedV1 = Type.create(HouseholdCreated.class, 1L);
    Type<HouseholdUpdated> HouseholdUpdatedV1 = Type.create(HouseholdUpdated.class, 1L);
    Type<HouseholdDeleted> HouseholdDeletedV1 = Type.create(HouseholdDeleted.class, 1L);
    Type<HouseholdMerged> HouseholdMergedV1 = Type.create(HouseholdMerged.class, 1L);
    Type<HouseholdPurged> HouseholdPurgedV1 = Type.create(HouseholdPurged.class, 1L);

    /**
     * Pattern0.of matches any instance of the given class. These helpers let a
     * Match(event).of(Case(...)) dispatch on the event's concrete type.
     */
    static API.Match.Pattern0<HouseholdCreated> $HouseholdCreated() {
        return API.Match.Pattern0.of(HouseholdEvent.HouseholdCreated.class);
    }

    static API.Match.Pattern0<HouseholdUpdated> $HouseholdUpdated() {
        return API.Match.Pattern0.of(HouseholdEvent.HouseholdUpdated.class);
    }

    static API.Match.Pattern0<HouseholdDeleted> $HouseholdDeleted() {
        return API.Match.Pattern0.of(HouseholdEvent.HouseholdDeleted.class);
    }

    static API.Match.Pattern0<HouseholdMerged> $HouseholdMerged() {
        return API.Match.Pattern0.of(HouseholdEvent.HouseholdMerged.class);
    }

    static API.Match.Pattern0<HouseholdPurged> $HouseholdPurged() {
        return API.Match.Pattern0.of(HouseholdEvent.HouseholdPurged.class);
    }

    /**
     * Factories exist only for created, updated and deleted events. Merged and purged events are
     * built through their constructors or builders.
     */
    static HouseholdEvent householdCreated(String id, Household household) {
        return new HouseholdCreated(id, household);
    }

    static HouseholdEvent householdUpdated(String id, Household household, JsonNode patch) {
        return new HouseholdUpdated(id, household, patch);
    }

    static HouseholdEvent householdDeleted(String id) {
        return new HouseholdDeleted(id);
    }

    /**
     * NoArgsConstructor(force = true) lets a no-argument constructor exist despite the final
     * fields, which it sets to null. AllArgsConstructor takes the fields in declaration order.
     */
    @EqualsAndHashCode
    @ToString
    @NoArgsConstructor(force = true)
    @AllArgsConstructor
    @Builder
    class HouseholdCreated implements HouseholdEvent {
        public final String id;
        public final Household household;

        @Override
        public Type<HouseholdCreated> type() {
            return HouseholdCreatedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

    @EqualsAndHashCode
    @ToString
    @NoArgsConstructor(force = true)
    @AllArgsConstructor
    @Builder
    class HouseholdUpdated implements HouseholdEvent {
        public final String id;
        public final Household household;
        /**
         * The patch is stored alongside the full updated household.
         */
        public final JsonNode patch;

        @Override
        public Type<HouseholdUpdated> type() {
            return HouseholdUpdatedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

    @EqualsAndHashCode
    @ToString
    @NoArgsConstructor(force = true)
    @AllArgsConstructor
    @Builder
    class HouseholdMerged implements HouseholdEvent {
        /**
         * The merge event is keyed on primaryId, which entityId returns. mergedIds lists the other
         * households folded into it.
         */
        public final String primaryId;
        public final Set<String> mergedIds;
        public final Household mergedHousehold;
        public final JsonNode patch;

        @Override
        public Type<HouseholdMerged> type() {
            return HouseholdMergedV1;
        }

        @Override
        public String entityId() {
            return primaryId;
        }
    }


    @EqualsAndHashCode
    @ToString
    @NoArgsConstructor(force = true)
    @AllArgsConstructor
    @Builder
    class HouseholdDeleted implements HouseholdEvent {
        public final String id;

        @Override
        public Type<HouseholdDeleted> type() {
            return HouseholdDeletedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

    @EqualsAndHashCode
    @ToString
    @NoArgsConstructor(force = true)
    @AllArgsConstructor
    @Builder
    class HouseholdPurged implements HouseholdEvent {
        /**
         * A purge carries only the household id, which entityId returns.
         */
        public final String id;

        @Override
        public Type<HouseholdPurged> type() {
            return HouseholdPurgedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }


}
