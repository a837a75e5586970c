/*
 * Defines the events recorded for a legal entity in an fr.maif event-sourced model: creation,
 * update with a JSON patch, merge of several ids into a primary one, deletion and purge. Each of
 * the five event classes returns a shared versioned Type constant from type() and the id of the
 * entity it belongs to from entityId(). Vavr Match patterns let callers branch on the concrete
 * event class. Static factories build three of the events. Lombok generates constructors,
 * builders, equality and toString for each class.
 */
package domains.legalentities.domain.events;

import com.fasterxml.jackson.databind.JsonNode;

import domains.legalentities.domain.entities.LegalEntity;

import fr.maif.eventsourcing.Event;
import fr.maif.eventsourcing.Type;

import io.vavr.API;
import io.vavr.collection.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

public interface LegalEntityEvent extends Event {

    /**
     * Each $-method returns a Vavr pattern that matches on class alone and binds nothing, for use
     * as Match(event).of(Case($LegalEntityCreated(), ...)).
     */
    static API.Match.Pattern0<LegalEntityCreated> $LegalEntityCreated() {
        return API.Match.Pattern0.of(LegalEntityCreated.class);
    }

    static API.Match.Pattern0<LegalEntityUpdated> $LegalEntityUpdated() {
        return API.Match.Pattern0.of(LegalEntityUpdated.class);
    }

    static API.Match.Pattern0<LegalEntityMerged> $LegalEntityMerged() {
        return API.Match.Pattern0.of(LegalEntityMerged.class);
    }

    static API.Match.Pattern0<LegalEntityDeleted> $LegalEntityDeleted() {
        return API.Match.Pattern0.of(LegalEntityDeleted.class);
    }

    static API.Match.Pattern0<LegalEntityPurged> $LegalEntityPurged() {
        return API.Match.Pattern0.of(LegalEntityPurged.class);
    }

    /**
     * The factories return the interface type; merged and purged events have no factory here and
     * are built with their constructor or builder.
     */
    static LegalEntityEvent legalEntityDeleted(String id) {
        return new LegalEntityDeleted(id);
    }

    static LegalEntityEvent legalEntityCreated(String id, LegalEntity legalEntity) {
        return new LegalEntityCreated(id, legalEntity);
    }

    static LegalEntityEvent legalEntityUpdated(String id, LegalEntity newLegalEntity, JsonNode patch) {
        return new LegalEntityUpdated(id, newLegalEntity, patch);
    }

    /**
     * Each constant pairs an event class with version 1L, and the matching type() returns the
     * shared constant instead of creating a new one per event.
     */
    Type<LegalEntityCreated> LegalEntityCreatedV1 = Type.create(LegalEntityCreated.class, 1L);
    Type<LegalEntityUpdated> LegalEntityUpdatedV1 = Type.create(LegalEntityUpdated.class, 1L);
    Type<LegalEntityMerged> LegalEntityMergedV1 = Type.create(LegalEntityMerged.class, 1L);
    Type<LegalEntityDeleted> LegalEntityDeletedV1 = Type.create(LegalEntityDeleted.class, 1L);
    Type<LegalEntityPurged> LegalEntityPurgedV1 = Type.create(LegalEntityPurged.class, 1L);

    /**
     * force = true lets Lombok add a no-argument constructor despite the final fields, which it
     * sets to null; the all-args constructor and builder set real values.
     */
    @ToString
    @EqualsAndHashCode
    @Builder(toBuilder = true)
    @AllArgsConstructor
    @NoArgsConstructor(force = true)
    class LegalEntityCreated implements LegalEntityEvent {
        public final String id;
        public final LegalEntity legalEntity;

        @Override
        public Type<LegalEntityCreated> type() {
            return LegalEntityCreatedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

    @ToString
    @EqualsAndHashCode
    @Builder(toBuilder = true)
    @NoArgsConstructor(force = true)
    @AllArgsConstructor
    class LegalEntityUpdated implements LegalEntityEvent {
        public final String id;
        /**
         * The factory passes its newLegalEntity argument here, so this field holds the entity as
         * it is after the update.
         */
        public final LegalEntity legalEntity;
        /**
         * The JSON patch stored alongside that entity.
         */
        public final JsonNode patch;

        @Override
        public Type<LegalEntityUpdated> type() {
            return LegalEntityUpdatedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

    @ToString
    @EqualsAndHashCode
    @Builder(toBuilder = true)
    @NoArgsConstructor(force = true)
    @AllArgsConstructor
    class LegalEntityMerged implements LegalEntityEvent {
        public final String primaryId;
        public final Set<String> mergedIds;
        public final LegalEntity mergedLegalEntity;
        public final JsonNode patch;

        @Override
        public Type<LegalEntityMerged> type() {
            return LegalEntityMergedV1;
        }

        @Override
        public String entityId() {
            // The event is filed under primaryId only; the other ids appear only in mergedIds.
            return primaryId;
        }
    }

    @ToString
    @EqualsAndHashCode
    @Builder(toBuilder = true)
    @NoArgsConstructor(force = true)
    @AllArgsConstructor
    class LegalEntityDeleted implements LegalEntityEvent {
        /**
         * Deletion and purge events carry nothing but the entity id.
         */
        public final String id;

        @Override
        public Type<LegalEntityDeleted> type() {
            return LegalEntityDeletedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

    @ToString
    @EqualsAndHashCode
    @Builder(toBuilder = true)
    @NoArgsConstructor(force = true)
    @AllArgsConstructor
    class LegalEntityPurged implements LegalEntityEvent {
        public final String id;

        @Override
        public Type<LegalEntityPurged> type() {
            return LegalEntityPurgedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

}
