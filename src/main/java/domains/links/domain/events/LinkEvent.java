/*
 * Defines the four events recorded for a link (created, updated, deleted and purged), each keyed
 * by the link id that entityId returns. Each event class is tied to version 1 of its own Type
 * constant, which names it when it is stored and read back. The $-prefixed methods give vavr
 * pattern-matching helpers for dispatching on the concrete event class. Deleted and purged events
 * stamp the current UTC time when their two-argument constructor gets a null date.
 */
package domains.links.domain.events;

import com.fasterxml.jackson.databind.JsonNode;

import domains.links.domain.entities.Link;

import fr.maif.eventsourcing.Event;
import fr.maif.eventsourcing.Type;

import io.vavr.API;

import java.time.Clock;
import java.time.LocalDateTime;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

public interface LinkEvent extends Event {

    /**
     * Every event is registered at version 1; a change to an event's JSON shape would need a new
     * Type with a higher version so that stored version-1 payloads can still be read.
     */
    Type<LinkCreated> LinkCreatedV1 = Type.create(LinkCreated.class, 1L);
    Type<LinkUpdated> LinkUpdatedV1 = Type.create(LinkUpdated.class, 1L);
    Type<LinkDeleted> LinkDeletedV1 = Type.create(LinkDeleted.class, 1L);
    Type<LinkPurged> LinkPurgedV1 = Type.create(LinkPurged.class, 1L);

    /**
     * Each pattern matches by class only and binds the event itself, so it can be used in
     * API.Match(...).of(Case($LinkCreated(), ...)).
     */
    static API.Match.Pattern0<LinkCreated> $LinkCreated() {
        return API.Match.Pattern0.of(LinkCreated.class);
    }

    static API.Match.Pattern0<LinkUpdated> $LinkUpdated() {
        return API.Match.Pattern0.of(LinkUpdated.class);
    }

    static API.Match.Pattern0<LinkDeleted> $LinkDeleted() {
        return API.Match.Pattern0.of(LinkDeleted.class);
    }

    static API.Match.Pattern0<LinkPurged> $LinkPurged() {
        return API.Match.Pattern0.of(LinkPurged.class);
    }

    @Builder(toBuilder = true)
    @AllArgsConstructor
    @NoArgsConstructor(force = true)
    @EqualsAndHashCode
    @ToString
    class LinkCreated implements LinkEvent {
        public final String id;
        public final Link link;

        @Override
        public Type<LinkCreated> type() {
            return LinkCreatedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

    @Builder(toBuilder = true)
    @AllArgsConstructor
    @NoArgsConstructor(force = true)
    @EqualsAndHashCode
    @ToString
    class LinkUpdated implements LinkEvent {
        public final String id;
        public final Link link;
        /**
         * Carries the JSON patch alongside the resulting link.
         */
        public final JsonNode patch;

        @Override
        public Type<LinkUpdated> type() {
            return LinkUpdatedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

    @Builder(toBuilder = true)
    @ToString
    @NoArgsConstructor(force = true)
    @EqualsAndHashCode
    class LinkDeleted implements LinkEvent {
        public final String id;
        public final LocalDateTime deletedDate;

        /**
         * With a null date, the event is stamped with the wall-clock UTC time at construction, so
         * replaying the same input twice gives different dates.
         */
        public LinkDeleted(String id, LocalDateTime deletedDate) {
            this.id = id;
            // Lombok's forced no-argument constructor sets both fields to null and does not apply
            // this default.
            this.deletedDate = Objects.requireNonNullElse(deletedDate, LocalDateTime.now(Clock.systemUTC()));
        }

        @Override
        public Type<LinkDeleted> type() {
            return LinkDeletedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

    @Builder(toBuilder = true)
    @ToString
    @NoArgsConstructor(force = true)
    @EqualsAndHashCode
    class LinkPurged implements LinkEvent {
        public final String id;
        public final LocalDateTime purgedDate;

        public LinkPurged(String id, LocalDateTime purgedDate) {
            this.id = id;
            // Same rule as LinkDeleted: a null purgedDate becomes the current UTC time.
            this.purgedDate = Objects.requireNonNullElse(purgedDate, LocalDateTime.now(Clock.systemUTC()));
        }

        @Override
        public Type<LinkPurged> type() {
            return LinkPurgedV1;
        }

        @Override
        public String entityId() {
            return id;
        }
    }

}
